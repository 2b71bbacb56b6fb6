/*
 * Checks the two image caches. MemoryCache moves bitmaps into a map of soft references once its
 * size budget fills, and get() still finds a bitmap that was moved there. ImageFileCache writes a
 * bitmap under external storage, reads it back, and drops files when StatFs reports no free space.
 * The file tests mark storage mounted and register its StatFs figures before they build the cache.
 */
package com.elroza.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    @Test
    public void bitmapPushedOutOfMemoryIsFoundBehindItsSoftReference() {
        Context context = RuntimeEnvironment.getApplication();
        // A 1 MB memory class leaves 128 KiB for the hard cache: three 40,000-byte bitmaps.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(1);
        MemoryCache cache = MemoryCache.getInstance();
        cache.init(context);
        Bitmap first = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cache.put("http://img.example/1.png", first);
        // Puts 2 to 4 bring the total to 4 × 40,000 = 160,000 bytes, which is past the
        // 131,072-byte budget. The least recently used entry, 1.png, is then expected to sit in
        // the soft map.
        for (int i = 2; i <= 4; i++) {
            cache.put("http://img.example/" + i + ".png", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        }

        assertTrue(MemoryCache.softCache.containsKey("http://img.example/1.png"));
        // get() falls back to the soft map and returns the very same object. The next line expects
        // the key to have left that map after the hit.
        assertSame(first, cache.get("http://img.example/1.png"));
        assertFalse(MemoryCache.softCache.containsKey("http://img.example/1.png"));
        // A key found in neither map gives null.
        assertNull(cache.get("http://img.example/none.png"));
    }

    @Test
    public void savedFileIsReadBackAndTrimmedWhenSpaceRunsLow() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String storage = Environment.getExternalStorageDirectory().getPath();
        // The arguments are path, total, free and available blocks. With 10,000 available blocks
        // there is room for the write.
        ShadowStatFs.registerStats(storage, 10000, 10000, 10000);
        ImageFileCache cache = new ImageFileCache();
        String url = "http://img.example/a/b/pic.png";
        cache.putBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), url);
        // The file is named after the last URL segment, with ".cache" appended.
        assertTrue(cache.getFilePath(url).endsWith("pic.png.cache"));
        assertNotNull(cache.getBitmap(url));

        // With no free or available blocks, trimming reports false and the saved file is gone, so
        // its path lookup gives null.
        ShadowStatFs.registerStats(storage, 10000, 0, 0);
        assertFalse(cache.trimCacheDir(cache.getCacheDir()));
        assertNull(cache.getFilePath(url));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedFileDecodesUnderNativeGraphics() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), 10000, 10000, 10000);
        ImageFileCache cache = new ImageFileCache();
        cache.putBitmap(Bitmap.createBitmap(12, 10, Bitmap.Config.ARGB_8888), "http://img.example/native.png");
        assertEquals(12, cache.getBitmap("http://img.example/native.png").getWidth());
    }
}
