/*
 * Callback for the bitmap loader in ChangeInfoActivity. When an image arrives, it is set on the
 * target view and the activity's title image is made visible, as initData does for a bitmap
 * returned at once.
 */
package com.elroza.ui.activity.setting;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elroza.bitmap.ImageLoader;

class ImageDisplayListener implements ImageLoader.Callback {
    final ChangeInfoActivity activity;

    ImageDisplayListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        activity.titleImage.setVisibility(View.VISIBLE);
    }
}
