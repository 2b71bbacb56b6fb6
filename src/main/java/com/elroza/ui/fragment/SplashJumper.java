/*
 * Runnable that leaves the splash screen. It sets the scale transition, then opens GuideActivity
 * when the settings store reports a first open and MainActivity otherwise, then finishes the
 * splash activity.
 */
package com.elroza.ui.fragment;

import android.content.Intent;

import com.elroza.R;
import com.elroza.ui.activity.MainActivity;

class SplashJumper implements Runnable {
    final SplashActivity activity;

    SplashJumper(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.overridePendingTransition(R.anim.scale_activity_in, R.anim.scale_activity_out);
        if (activity.settingsStore.isFirstOpen().get()) {
            activity.startActivity(new Intent(activity.context, GuideActivity.class));
        } else {
            activity.startActivity(new Intent(activity.context, MainActivity.class));
        }
        // Finishing removes the splash from the back stack.
        activity.finish();
    }
}
