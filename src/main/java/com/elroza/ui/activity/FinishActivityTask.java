/*
 * Runnable that sets a custom exit animation on a ReceivedMessageActivity and then finishes it, so
 * the screen can close itself after a delay.
 */
package com.elroza.ui.activity;

import com.elroza.R;

class FinishActivityTask implements Runnable{
	
	final ReceivedMessageActivity activity;
	
	FinishActivityTask(ReceivedMessageActivity act){
		
		activity=act;
		
	}

	@Override
	public void run() {

		activity.overridePendingTransition(
				R.anim.custom_item_anim, R.anim.layout_animation);
		activity.finish();
		
	}

}
