package com.elroza.core;

import android.content.Context;

import com.elroza.di.Container;

/**
 * Hands out the one instance of each shared service. AppManager.init registers them at start, so
 * every getter here fails until then.
 */
public class ServiceLocator {

    private static final ServiceLocator instance = new ServiceLocator();

    private Container container = new Container();

    public static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * A new container replaces all earlier registrations.
     */
    void setContainer(Container container) {
        this.container = container;
    }

    public Context getContext() {
        return container.get(Context.class);
    }

    public PrefStore getPrefStore() {
        return container.get(PrefStore.class);
    }

    public ActivityTracker getActivityTracker() {
        return container.get(ActivityTracker.class);
    }

    public KitchenApi getKitchenApi() {
        return container.get(KitchenApi.class);
    }

    public ChestApi getChestApi() {
        return container.get(ChestApi.class);
    }

    public LeftMenuApi getLeftMenuApi() {
        return container.get(LeftMenuApi.class);
    }

    public AccountApi getAccountApi() {
        return container.get(AccountApi.class);
    }

    public PersonalCenterApi getPersonalCenterApi() {
        return container.get(PersonalCenterApi.class);
    }

    public ShareApi getShareApi() {
        return container.get(ShareApi.class);
    }
}
