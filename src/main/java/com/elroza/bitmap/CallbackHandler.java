/*
 * Hands a bitmap from SyncLoadThread to a Callback, together with the target view, on the thread
 * that created this Handler.
 */
package com.elroza.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class CallbackHandler extends Handler {

	final ImageLoader.Callback callback;

	final ImageView view;
	final ImageLoader loader;

	CallbackHandler(ImageLoader loader, ImageLoader.Callback callback, ImageView view) {
		super();
		this.loader = loader;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// msg.obj is null when the download failed.
		callback.onImageLoaded(view, (Bitmap) msg.obj);
	}

}
