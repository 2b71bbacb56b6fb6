/*
 * Runs once when the app process starts, before any other component, handing the application to
 * AppManager and then setting up the shared ImageLoader with default settings.
 */
package com.elroza;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elroza.core.AppManager;

public class XCApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getInstance().init(XCApplication.this);

        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
    }
}
