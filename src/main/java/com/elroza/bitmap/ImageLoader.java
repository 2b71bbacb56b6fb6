/*
 * Loads bitmaps for ImageViews through one shared instance, trying MemoryCache, then
 * ImageFileCache, then a network download on a new thread. Downloads report back through a Handler
 * made on the calling thread, so callers need a thread with a Looper, such as the main thread.
 * displayImage caches what it downloads via DisplayHandler; loadBitmapSync decodes at full size
 * and caches nothing.
 */
package com.elroza.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 图片异步加载
 * 
 * 1:优先从内存中加载图片，
 * 
 * 2:内存中没有去本地文件缓存判断是否有图片，如果有 展现此图片 将此图片
 * 
 * 3:如果内存中 文件也中没网络下载图片 缓存到文件 和 内存中。 并 显示
 * 
 */
public class ImageLoader {

	private static ImageLoader instance;

	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * Must run before displayImage, because MemoryCache.get locks on caches created only in its
	 * init.
	 */
	public void init(Context context) {
		MemoryCache.getInstance().init(context);
		ImageFileCache.getInstance();
	}

	public static interface Callback {
		void onImageLoaded(ImageView imageview, Bitmap bitmap);
	}

	/**
	 * Returns a cached bitmap at once; on a miss in both caches it returns null and the callback
	 * fires later with the download.
	 */
	public Bitmap displayImage(final ImageView imageView, final String url, final int width, final int height, final Callback callback) {
		Bitmap bitmap = MemoryCache.getInstance().get(url);
		if (bitmap == null) {
			bitmap = ImageFileCache.getInstance().getBitmap(url);

			if (bitmap == null) {
				Handler mHandler = new DisplayHandler(this, callback, imageView, url);
				Thread thread = new DownloadThread(this, url, width, height, mHandler);
				thread.start();
			}

		}

		return bitmap;
	}

	public Bitmap loadBitmapSync(final ImageView view, final String url, final int w, final int h,
			final Callback cb) {
		// The one-element array is shared with SyncLoadThread, which writes the bitmap into it
		// before posting it to the callback.
		final Bitmap[] bitmap = new Bitmap[1];
		Handler mHandler = new CallbackHandler(this, cb, view);
		Thread thread = new SyncLoadThread(this, bitmap, url, w, h, mHandler);
		thread.start();
		return bitmap[0];
	}

	public Bitmap downloadBitmap(final String urlString, final int reqestWidth, final int requestHeight,boolean compressed) {
		URL url = null;
		InputStream is = null;
		Bitmap bmp = null;
		try {
			url = new URL(urlString);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			// 得输入流

			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			// A zero timeout lets connect wait without limit.
			urlConn.setConnectTimeout(0);
			urlConn.setDoInput(true);
			urlConn.connect();
			is = urlConn.getInputStream();
			if (compressed) {
				bmp = BitmapUtils.decodeCompressedStream(is, reqestWidth, requestHeight);
			}else{
				bmp = BitmapFactory.decodeStream(is);
			}

			is.close();
		} catch (Exception e) {
			// Any failure, a malformed URL included, is printed and leaves bmp null.
			e.printStackTrace();
		}
		return bmp;
	}

	public String getCachedPath(final String url) {
		return ImageFileCache.getInstance().getFilePath(url);
	}
}
