/*
 * Worker thread that downloads one URL at the requested size and posts the result, which may be
 * null, to a handler such as DisplayHandler.
 */
package com.elroza.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class DownloadThread extends Thread {
	final ImageLoader loader;
	final int reqestWidth;
	final int requestHeight;
	final Handler handler;
	final String urlString;
	DownloadThread(ImageLoader loader,final String urlString, final int reqestWidth, final int requestHeight, Handler handler) {
		super();
		this.requestHeight=requestHeight;
		this.reqestWidth=reqestWidth;
		this.loader = loader;
		this.handler = handler;
		this.urlString=urlString;
	}

	@Override
	public void run() {
		super.run();
		// compressed=true routes decoding through BitmapUtils with the requested width and height.
		Bitmap bitmap = loader.downloadBitmap(urlString, reqestWidth, requestHeight,true);
		Message msg = handler.obtainMessage(0, bitmap);
		handler.sendMessage(msg);
	}
}
