/*
 * MessageReplyAdapter hands this callback to the ImageLoader for its 125-by-125 shared image
 * request, and it keeps a reference to that adapter.
 */
package com.elroza.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elroza.bitmap.ImageLoader;

// Shows the asynchronously loaded shared image.
class MessageReplyImageListener implements ImageLoader.Callback {
    final MessageReplyAdapter adapter;

    MessageReplyImageListener(MessageReplyAdapter adapter) {
        this.adapter = adapter;


    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap) {
        // Sets the bitmap on whichever view the loader passes in.
        view.setImageBitmap(bitmap);
    }
}
