/*
 * Downloads one URL at full size, stores it in the shared array, then posts it to the handler.
 */
package com.elroza.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class SyncLoadThread extends Thread {
	final String url;
	final int w;
	final int h;
	final Handler handler;
	final ImageLoader loader;
	final Bitmap[] bitmap;
	SyncLoadThread(ImageLoader loader, Bitmap bitmap[], String url, int w, int h, Handler handler) {
		super();
		this.loader = loader;
		this.bitmap = bitmap;
		this.url = url;
		this.w = w;
		this.h = h;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		// compressed=false decodes with BitmapFactory.decodeStream, so w and h don't affect the
		// result.
		bitmap[0] = loader.downloadBitmap(url, w, h,false);

		Message msg = handler.obtainMessage(0, bitmap[0]);
		handler.sendMessage(msg);
	}
}
