/*
 * Access-ordered map of soft references that keeps at most maxSoftEntries entries by dropping the
 * least recently used one.
 */
package com.elroza.bitmap;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class SoftRefLinkedMap extends LinkedHashMap<String, SoftReference<Bitmap>> {

	final MemoryCache cache;

	SoftRefLinkedMap(MemoryCache cache, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.cache = cache;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {

		// With maxSoftEntries at 10, putting an 11th entry removes the eldest.
		return this.size() > cache.maxSoftEntries;
	}
}
