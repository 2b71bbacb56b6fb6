/*
 * Keeps a byte-sized LRU of bitmaps and moves each removed bitmap into MemoryCache's
 * soft-reference map.
 */
package com.elroza.bitmap;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

class BitmapLruCache extends LruCache {
	final MemoryCache cache;

	BitmapLruCache(MemoryCache cache, int maxSize) {
		super(maxSize);
		this.cache = cache;
	}

	@Override
	protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
		// LruCache calls this on eviction, remove and replace, so every bitmap leaving this cache
		// goes to softCache.
		putSoftReference(evicted, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
	}

	protected void putSoftReference(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
		if (oldValue != null) {
			// Put the bitmap in the soft reference cache
				cache.softCache.put(key, new SoftReference<Bitmap>(oldValue));
		}
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return sizeOfBitmap((String) key, (Bitmap) value);
	}

	protected int sizeOfBitmap(String url, Bitmap bitmap) {
		// Bytes per row times height, so maxSize is a byte budget: a 100x100 ARGB_8888 bitmap
		// counts 400 × 100 = 40,000.
		return bitmap != null ? (bitmap.getRowBytes() * bitmap.getHeight()) : 0;
	}
}
