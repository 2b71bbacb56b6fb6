/*
 * Puts each bitmap the image loader delivers into the ImageView passed along with it, so one
 * instance can serve several views.
 */
package com.elroza.ui.activity.login;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elroza.bitmap.ImageLoader;

/**
 * 加载图片回调
 */
class BitmapLoadListener implements ImageLoader.Callback {
	final RegisterActivity activity;

	BitmapLoadListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}
