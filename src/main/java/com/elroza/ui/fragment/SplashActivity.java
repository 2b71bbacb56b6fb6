/*
 * Splash screen that sets its layout and, after a delay of 2000 ms on its Handler, runs
 * SplashJumper. onDestroy removes every pending callback, so a splash that is left early opens
 * nothing.
 */
package com.elroza.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.elroza.R;

public class SplashActivity extends BaseActivity {
  private Handler handler = new Handler();

  private TextView versionText;

  @Override
  protected void initContent(Bundle savedInstanceState) {
    // The base onCreate has already requested no title before initContent, so this second request
    // asks for the same thing again.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_splash);
    versionText = (TextView) findViewById(R.id.tv_version);

    // The handler was created on the main thread, so SplashJumper runs there once the delay has
    // passed.
    this.handler.postDelayed(new SplashJumper(SplashActivity.this), 2000L);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A splash left before the delay (back) opens nothing.
    this.handler.removeCallbacksAndMessages(null);
  }

}
