/*
 * Receives bitmaps from the app's own ImageLoader through its Callback and sets each one directly
 * on the ImageView it was loaded for.
 */
package com.elroza.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elroza.bitmap.ImageLoader;

class ImageViewSetter implements ImageLoader.Callback{
    final MessageReplyAdapter host;
    ImageViewSetter(MessageReplyAdapter host) {
        this.host = host;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
