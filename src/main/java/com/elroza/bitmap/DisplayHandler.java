/*
 * Handles a finished DownloadThread on the creating thread's Looper: passes the bitmap to the
 * callback, then stores it in both caches.
 */
package com.elroza.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class DisplayHandler extends Handler {

	final ImageLoader.Callback callback;
	final String url;
	final ImageView view;
	final ImageLoader loader;

	DisplayHandler(ImageLoader loader, ImageLoader.Callback callback, ImageView view, String url) {
		super();
		this.loader = loader;
		this.callback = callback;
		this.view = view;
		this.url = url;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		callback.onImageLoaded(view, (Bitmap) msg.obj);
		// A failed download gives a null obj; the callback still runs but nothing is cached.
		if (msg.obj != null) {
			MemoryCache.getInstance().put(url, (Bitmap) msg.obj);
			ImageFileCache.getInstance().putBitmap((Bitmap) msg.obj, url);
		}

	}
}
