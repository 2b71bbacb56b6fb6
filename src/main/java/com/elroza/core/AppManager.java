package com.elroza.core;

import android.content.Context;

import com.elroza.api.AccountService;
import com.elroza.api.ActivityStack;
import com.elroza.api.LeftMenuService;
import com.elroza.api.AppPrefs;
import com.elroza.api.HomeApi;
import com.elroza.api.PersonalCenterService;
import com.elroza.api.ProductService;
import com.elroza.api.ShareService;
import com.elroza.bitmap.ImageLoader;
import com.elroza.di.Container;

/**
 * Start-up of the shared services, run once from XCApplication.onCreate.
 */
public class AppManager {

    private static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Registers everything the base classes fetch in their constructors, so it must run before
     * the first activity or fragment is built. Each service is created once, on first use.
     */
    public void init(Context context) {
        Context appContext = context.getApplicationContext();
        Container container = new Container();
        container.bindInstance(Context.class, appContext);
        container.bindSingleton(PrefStore.class, AppPrefs.class);
        container.bindInstance(ActivityTracker.class, ActivityStack.getInstance());
        container.bindSingleton(KitchenApi.class, HomeApi.class);
        container.bindSingleton(ChestApi.class, ProductService.class);
        container.bindSingleton(LeftMenuApi.class, LeftMenuService.class);
        container.bindSingleton(AccountApi.class, AccountService.class);
        container.bindSingleton(PersonalCenterApi.class, PersonalCenterService.class);
        container.bindSingleton(ShareApi.class, ShareService.class);
        ServiceLocator.getInstance().setContainer(container);

        // The memory cache is built here; the image loader cannot be used before.
        ImageLoader.getInstance().init(appContext);
    }
}
