package com.elroza.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

	/**
	 * Largest JPEG kept by compressToSize, in bytes.
	 */
	private static final int MAX_COMPRESSED_BYTES = 100 * 1024;

	/**
	 * Decodes at the largest power-of-two reduction that still covers width x height; 0 for
	 * either keeps the full size.
	 */
	public static Bitmap decodeCompressedStream(InputStream in, int width, int height) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		byte[] data = out.toByteArray();

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sample = 1;
		if (width > 0 && height > 0) {
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/**
	 * Re-encodes as JPEG, lowering the quality until it fits MAX_COMPRESSED_BYTES.
	 */
	public static Bitmap compressToSize(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() > MAX_COMPRESSED_BYTES && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		byte[] data = out.toByteArray();
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Scales the width x height bitmap to the screen width, with the height of a
	 * ratioWidth:ratioHeight frame.
	 */
	public static Bitmap scaleToScreenWidth(Bitmap bitmap, int width, int height, int ratioWidth, int ratioHeight,
			WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		Matrix matrix = new Matrix();
		matrix.postScale((float) screenWidth / width, (float) screenWidth * ratioHeight / ratioWidth / height);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}
}
