/*
 * Small BaseActivity subclass that only shows the activity_share_infos layout.
 */
package com.elroza.ui.activity;

import android.os.Bundle;

import com.elroza.R;

public class TestActivity extends BaseActivity{
	
	@Override
	protected void initContent(Bundle savedInstanceState) {
		
		setContentView(R.layout.activity_share_infos);
		
	}

}
