package com.elroza;

import android.app.Application;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.elroza.core.AppManager;

public class XCApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        // AppManager is initialized before the configuration built below is applied.
        AppManager.getInstance().init(XCApplication.this);

        e_2 config = e_2.a(this);
        d_2.a().a(config);
    }
}
