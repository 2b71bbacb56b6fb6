package com.elroza.core;

import android.app.Activity;

/**
 * The open activities, newest on top.
 */
public interface ActivityTracker {

    void push(Activity activity);

    void finishActivity(Activity activity);

    void finishAll();

    Activity topActivity();

    Activity topActivityOrNull();

    int activityCount();
}
