package com.elroza.bitmap;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/**
 * 
 * 图片 内存 缓存
 * 
 * 初始化 缓存 支持 一级缓存 二级缓存
 * 
 * 缓存图片
 * 
 * 根据url 从内存中获取图片
 */

public class MemoryCache {
	private static MemoryCache instance;

	public static synchronized MemoryCache getInstance() {
		if (instance == null) {
			instance = new MemoryCache();
		}
		return instance;
	}

	/*
	 * 
	 * maxSoftEntries : Maximum number of entries to store in the second level
	 * soft reference cache.
	 */
	int maxSoftEntries = 10;

	/**
	 * Both caches are static and shared by every MemoryCache. They stay null until init runs.
	 */
	private static LruCache<String, Bitmap> bitmapCache;

	static LinkedHashMap<String, SoftReference<Bitmap>> softCache;

	public void init(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		int memoryClass = activityManager.getMemoryClass();

		// An eighth of the app's memory class, in bytes. A 64 MB class gives 1,048,576 × 64 / 8 =
		// 8,388,608.
		int hard = BYTES_PER_MB * memoryClass / 8;

		bitmapCache = new BitmapLruCache(this, hard);

		// 设置二级缓存软引用队列
		softCache = new SoftRefLinkedMap(this, maxSoftEntries, 0.75f, true);

	}

	/**
	 * Get an image from the cache, if available.
	 * 
	 * @param url
	 *            The url of the image.
	 * @return The cached image or null if not available.
	 */
	public Bitmap get(String url) {
		// First try the hard reference cache
		synchronized (bitmapCache) {
			final Bitmap bitmap = bitmapCache.get(url);
			if (bitmap != null) {
				// 把当前元素移动到最底部
				bitmapCache.remove(url);
				bitmapCache.put(url, bitmap);
				return bitmap;
			}
		}

		// Then try the soft reference cache
		synchronized (softCache) {
			if (softCache.get(url) != null) {
				SoftReference<Bitmap> bitmapReference = softCache.get(url);
				// 这里可能被提前回收
				final Bitmap bitmap = bitmapReference.get();
				// A soft hit is handed to bitmapCache and removed from softCache, so the bitmap is
				// held in only one of them.
				if (bitmap != null) {
					// 提前回收情况多存在内存敏感的操作时候，可以把提前回收的主动删掉
					bitmapCache.put(url, bitmap);
					softCache.remove(url);
					return bitmap;
				} else {
					// Soft reference has been Garbage Collected
					softCache.remove(url);
				}
			}
		}

		return null;
	}

	/**
	 * Add an image to the cache.
	 * 
	 * @param url
	 *            The url of the image.
	 * @param bitmap
	 *            The image to cache.
	 */
	public synchronized void put(String url, Bitmap bitmap) {
		// Null bitmaps are ignored.
		if (bitmap != null) {
			synchronized (bitmapCache) {

				bitmapCache.put(url, bitmap);
			}
		}
	}

	/**
	 * Clears the second level soft reference cache.
	 */
	public void clear() {
		if (softCache != null) {
			softCache.clear();
		}
	}

	// 每1MB 大小
	private static final int BYTES_PER_MB = 1024 * 1024;

}
