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

    public SessionApi getSessionApi() {
        return container.get(SessionApi.class);
    }

    public RemoteApi getRemoteApi() {
        return container.get(RemoteApi.class);
    }

    public ProductApi getProductApi() {
        return container.get(ProductApi.class);
    }

    public FileApi getFileApi() {
        return container.get(FileApi.class);
    }

    public ShareApi getShareApi() {
        return container.get(ShareApi.class);
    }

    public UserApi getUserApi() {
        return container.get(UserApi.class);
    }
}
