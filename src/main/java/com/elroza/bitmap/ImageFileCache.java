package com.elroza.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import com.elroza.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 图片 缓存
 * 
 * 清空图片缓存
 * 
 * 获取本地图片路径
 * 
 * 内存剩余空间小于多少 清理本地图片缓存
 * 
 * 根据url 从本地缓存目录 获取图片Bitmap
 * 
 * 下载的图片保存到本地
 * 
 */

public class ImageFileCache {
	private static ImageFileCache instance;

	public synchronized static ImageFileCache getInstance() {
		if (instance == null) {
			instance = new ImageFileCache();
		}
		return instance;
	}

	/**
	 * Every construction trims the cache directory once. getInstance builds only one instance.
	 */
	public ImageFileCache() {
		trimCacheDir(getCacheDir());

	}

	/**
	 * Returns false when external storage is not mounted and true when the directory cannot be
	 * listed. Otherwise it returns whether free space is above FREE_SPACE_LOW_THRESHOLD after
	 * trimming.
	 */
	public boolean trimCacheDir(String dirname) {
		boolean error = false;
		File dir = new File(dirname);
		File[] files = dir.listFiles();
		if (!isStorageMounted()) {
			error = false;
		} else if (files == null) {
			error = true;
		} else {
			// totalCacheSize counts the names containing CACHE_SUFFIX, which every cached image
			// has. MAX_FILE_BYTES is 20 MiB, or 20,971,520 bytes.
			if (totalCacheSize(files) > MAX_FILE_BYTES || (FREE_SPACE_LOW_THRESHOLD > getAvailableBytes())) {

				// 根据修改日期由早到晚排列
				int numToDelete = (int) (0.4 * files.length + 1);

				// Oldest modification time first. The first floor(0.4·n)+1 entries are visited (10
				// files gives 5), but only names containing CACHE_SUFFIX are deleted.
				Arrays.sort(files, new FileTimeComparator());
				for (int i = 0; i < numToDelete; i++) {
					if (files[i].getName().contains(CACHE_SUFFIX)) {
						files[i].delete();
					}
				}
			}
			error = getAvailableBytes() <= FREE_SPACE_LOW_THRESHOLD ? false : true;

		}
		return error;
	}

	public synchronized void putBitmap(Bitmap bitmap, String url) {
		if (bitmap != null) {
			// Nothing is written when free space is below the threshold.
			if (FREE_SPACE_LOW_THRESHOLD > getAvailableBytes()) {
				return;
			}
			String key = getCacheKey(url);
			File dir = new File(getCacheDir());
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(getCacheDir() + File.separator + key);
			try {
				file.createNewFile();
				OutputStream out = new FileOutputStream(file);
				// PNG is lossless. An existing file for the same key is overwritten.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	public void touchFile(String path) {
		File file = new File(path);
		file.setLastModified(System.currentTimeMillis());
	}

	private String getCacheKey(String url) {
		// The key is the last path segment, or the one before it when the last is "0", plus
		// CACHE_SUFFIX, which trimCacheDir counts. So "a/b/pic.png" gives "pic.png.cache" and
		// "a/b/pic/0" gives "pic.cache". URLs ending in the same segment share one file.
		String[] seg = url.split(File.separator);
		String key = seg[seg.length-1];
		if (StringUtil.isEqual(seg[seg.length - 1], "0")) {
			key = seg[seg.length - 2];
		}
		return key + CACHE_SUFFIX;
	}

	public String getCacheDir() {
		return getStorageRoot() + File.separator + CACHE_SUBDIR;
	}
/**
 * Returns "" when external storage is not mounted, which makes getCacheDir an absolute path
 * directly under "/".
 */
public String getStorageRoot(){
	String dir=null;
	 if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  
	        //手机 存在SDcard
	        dir=Environment.getExternalStorageDirectory().toString();
	    }
	 if(dir==null){
		 return "";
	 }
	return dir;
}
	private static final String CACHE_SUBDIR = "wexun" + File.separator + "cache" + File.separator + "imageCache";
	private static final String CACHE_SUFFIX = ".cache";
	private static final int MAX_FILE_BYTES = 20 * 1024 * 1024;
	/**
	 * Compared directly with the byte counts from getAvailableBytes.
	 */
	private static final int FREE_SPACE_LOW_THRESHOLD = 20;
	/**
	 * Computed in double so a large volume cannot overflow int. For example, 4096 × 1,000,000
	 * blocks is 4.096e9.
	 */
	public double getAvailableBytes() {
		StatFs stat = new StatFs( Environment.getExternalStorageDirectory().getPath());
		double blockSize = stat.getBlockSize();
		double availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	private boolean isStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	private int sizeOfCacheDir(String dirname) {
		File dir = new File(dirname);
		File[] files = dir.listFiles();
		int dirSize = 0;
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().contains(CACHE_SUFFIX)) {
				dirSize += files[i].length();
			}
		}
		return dirSize;
	}

	private int totalCacheSize(final File[] files) {
		int totalSize = 0;
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().contains(CACHE_SUFFIX)) {
				totalSize += files[i].length();
			}
		}

		return totalSize;
	}

	public Bitmap getBitmap(String url) {
		String key = getCacheKey(url);
		String cachePath = getCacheDir() + File.separator + key;
		File cacheFile = new File(cachePath);

		if (cacheFile.exists()) {// 如果文件存在就访问它
			Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
			if (bitmap != null) {
				// Refreshing the modification time moves this file to the back of the trim order.
				touchFile(cachePath);
				return bitmap;
			} else {
				// A file that fails to decode is removed, so the next request downloads it again.
				cacheFile.delete();
				return null;
			}
		}
		return null;
	}

	public String getFilePath(String url) {
		String key = getCacheKey(url);
		String cachePath = getCacheDir() + File.separator + key;
		File cacheFile = new File(cachePath);

		if (cacheFile.exists()) {
			return cacheFile.getAbsolutePath();
		} else {
			return null;
		}
	}

	private class FileTimeComparator implements Comparator<File> {
		@Override
		public int compare(final File file, final File that) {
			return compareByModified(file, that);
		}

		/**
		 * Compares file by modification time.
		 * 
		 * @param file
		 *            the file.
		 * @param that
		 *            the other file.
		 * @return int the value 0 if the argument file's modified time is equal
		 *         to this file's modified time; a value less than 0 if the
		 *         argument file's modified time is after the this file's
		 *         modified time; and a value greater than 0 if the argument
		 *         file's modified time is before the this file's modified time.
		 */
		public int compareByModified(final File file, final File that) {
			// Ascending by lastModified, so older files sort first.
			return file.lastModified() > that.lastModified() ? 1 : (file.lastModified() == that.lastModified() ? 0 : -1);
		}
	}

}
