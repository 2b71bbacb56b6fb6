// support-v4 r7 LruCache under its obfuscated name; a/b are get, remove, put, entryRemoved, sizeOf.
package android.support.v4.n;

import android.support.v4.util.LruCache;

public class j<K, V> extends LruCache<K, V> {
    public j(int maxSize) {
        super(maxSize);
    }

    public final V a(K key) {
        return get(key);
    }

    public final V b(K key) {
        return remove(key);
    }

    public final V a(K key, V value) {
        return put(key, value);
    }

    protected void a(boolean evicted, K key, V oldValue, V newValue) {
    }

    @Override
    protected final void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        a(evicted, key, oldValue, newValue);
    }

    protected int b(K key, V value) {
        return 1;
    }

    @Override
    protected final int sizeOf(K key, V value) {
        return b(key, value);
    }
}
