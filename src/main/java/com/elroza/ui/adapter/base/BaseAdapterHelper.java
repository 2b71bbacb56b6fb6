package com.elroza.ui.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BaseAdapterHelper {
    /**
     * Cached views, keyed by view id.
     */
    private final SparseArray<View> views;

    private final Context context;
    /**
     * This BaseAdapterHelper layout id.
     */
    public int layoutId;
    /**
     * This BaseAdapterHelper view.
     */
    private View convertView;

    /**
     * This BaseAdapterHelper position.
     */
    private int position;
    /**
     * Optional tag. This object is returned by {@link BaseAdapterHelper#getTag()}
     * method.
     */
    Object tag;

    protected BaseAdapterHelper(Context context, ViewGroup parent,
                                int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * Get a BaseAdapterHelper instance for the specified view of the adapter.
     *
     * @param context       The current context.
     * @param convertView   The BaseAdapterHelper view, the convertView returned by the
     *                      adapter can be null.
     * @param parent        The parent which holds view.
     * @param layoutId      The layout id.
     * @return The BaseAdapterHelper for the view.
     */
    public static BaseAdapterHelper getHolder(Context context, View convertView,
                                             ViewGroup parent, int layoutId) {
        return getHolderAtPosition(context, convertView, parent, layoutId, -1);
    }

    static BaseAdapterHelper getHolderAtPosition(Context context,
                                                 View convertView, ViewGroup parent, int layoutId, int position) {
        BaseAdapterHelper helper;
        if (convertView == null) {
            helper = new BaseAdapterHelper(context, parent, layoutId, position);
        } else {
            helper = (BaseAdapterHelper) convertView.getTag();
            if (helper.layoutId != layoutId) {
                helper = new BaseAdapterHelper(context, parent, layoutId, position);
            } else {
                helper.position = position;
            }
        }

        return helper;
    }

    /**
     * En vez de llamar a findCachedView puedes usar directamente el metodo getView.
     */
    public <T extends View> T getView(int viewId) {
        return findCachedView(viewId);
    }

    /**
     * Retrieve a view by its resource ID, and caches the resultant view lookup for further use.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findCachedView(int viewId) {
        View view = views.get(viewId);

        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * Will set the text of a TextView.
     *
     * @param viewId The view id.
     * @param value  The text to put in the text view.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setText(int viewId, String value) {
        TextView textView = findCachedView(viewId);
        textView.setText(value);
        return this;
    }

    /**
     * Will set the image of an ImageView.
     *
     * @param viewId     The view id.
     * @param imageResId The image resource id.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = findCachedView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Will set a solid color to a View.
     *
     * @param viewId The view id.
     * @param color  The color of the background.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setBackgroundColor(int viewId, int color) {
        View view = findCachedView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Will set a background drawable to a View.
     *
     * @param viewId             The view id.
     * @param backgroundResource The resource id of a background drawable.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setBackgroundResource(int viewId,
                                                   int backgroundResource) {
        View view = findCachedView(viewId);
        view.setBackgroundResource(backgroundResource);
        return this;
    }

    /**
     * Will set text color to a TextView.
     *
     * @param viewId The view id.
     * @param color  The text color.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setTextColor(int viewId, int color) {
        TextView view = findCachedView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * Will set text color to a TextView.
     *
     * @param viewId       The view id.
     * @param textColorRes The resource id of a color, if not the color is not resolved correctly.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setTextColorRes(int viewId, int textColorRes) {
        TextView view = findCachedView(viewId);
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    /**
     * Will set the image of an ImageView.
     *
     * @param viewId   The view id.
     * @param drawable The image drawable.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findCachedView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Will download de image Url in a ImageView.
     *
     * @param viewId        The view id of a ImageView.
     * @param imageUrl      The image url that will be download.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setImageUrl(int viewId,
                                         String imageUrl) {
        ImageView view = findCachedView(viewId);
        Picasso.with(context).load(imageUrl).into(view);
        return this;
    }

    /**
     * Loads the image of the request into an ImageView.
     *
     * @param viewId    The view id of a ImageView.
     * @param requestCreator     The requestCreator with the image url and the parameters that will be
     *                           used to download.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setImageRequest(int viewId,
                                             RequestCreator requestCreator) {
        ImageView view = findCachedView(viewId);
        requestCreator.into(view);
        return this;
    }

    /**
     * Will set the image of an ImageView.
     *
     * @param viewId The view id.
     * @param imageBitmap  The image bitmap.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setImageBitmap(int viewId, Bitmap imageBitmap) {
        ImageView view = findCachedView(viewId);
        view.setImageBitmap(imageBitmap);
        return this;
    }

    /**
     * Set the alpha of a view. Below SDK 11 an {@link AlphaAnimation} is used
     * instead of {@link View#setAlpha(float)}.
     *
     * @param viewId The view id.
     * @param value  The alpha value.
     * @return The BaseAdapterHelper for chaining.
     */
    @SuppressLint("NewApi")
    public BaseAdapterHelper setAlpha(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findCachedView(viewId).setAlpha(value);
        } else {
            // Pre-honeycomb hack to set Alpha value
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findCachedView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * Set a view visibility to VISIBLE (true) or GONE (false).
     *
     * @param viewId  The view id.
     * @param visible True for VISIBLE, false for GONE.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        findCachedView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Add links into a TextView.
     *
     * @param viewId The id of the TextView to linkify.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper linkify(int viewId) {
        TextView view = findCachedView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Apply the typeface to the given viewId, and enable subpixel rendering.
     */
    public BaseAdapterHelper setTypeface(int viewId, Typeface typeface) {
        TextView view = findCachedView(viewId);
        view.setTypeface(typeface);
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * Apply the typeface to all the given viewIds, and enable subpixel rendering.
     */
    public BaseAdapterHelper setTypefaceForAll(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findCachedView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * Sets the progress of a {@link ProgressBar}.
     *
     * @param viewId
     *            The view id.
     * @param progress
     *            The progress.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setProgress(int viewId, int progress) {
        ProgressBar view = findCachedView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Sets the progress and max of a {@link ProgressBar}.
     *
     * @param viewId
     *            The view id.
     * @param progress
     *            The progress.
     * @param max
     *            The max value of a ProgressBar.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setProgressWithMax(int viewId, int progress, int max) {
        ProgressBar view = findCachedView(viewId);
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * Sets the range of a {@link ProgressBar} to 0...max.
     *
     * @param viewId
     *            The view id.
     * @param max
     *            The max value of a ProgressBar.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setMax(int viewId, int max) {
        ProgressBar view = findCachedView(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * Sets the rating (the number of stars filled) of a {@link android.widget.RatingBar}.
     *
     * @param viewId
     *            The view id.
     * @param rating
     *            The rating.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setRating(int viewId, float rating) {
        RatingBar view = findCachedView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Sets the rating (the number of stars filled) and max of a {@link android.widget.RatingBar}.
     *
     * @param viewId
     *            The view id.
     * @param rating
     *            The rating.
     * @param max
     *            The range of the RatingBar to 0...max.
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setRatingWithMax(int viewId, float rating, int max) {
        RatingBar view = findCachedView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * Sets the tag of the view.
     *
     * @param viewId
     *            The view id.
     * @param tag
     *            The tag;
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setTag(int viewId, Object tag) {
        View view = findCachedView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * Sets the tag of the view.
     *
     * @param viewId    The view id.
     * @param key       The key of tag;
     * @param tag       The tag;
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setKeyedTag(int viewId, int key, Object tag) {
        View view = findCachedView(viewId);
        view.setTag(key, tag);
        return this;
    }

    /**
     * Sets the checked status of a checkable.
     *
     * @param viewId
     *            The view id.
     * @param checked
     *            The checked status;
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setChecked(int viewId, boolean checked) {
        Checkable view = (Checkable) findCachedView(viewId);
        view.setChecked(checked);
        return this;
    }


    /**
     * Sets adapter to a AdapterView (ListView, GridView, Spinner, Gallery...).
     *
     * @param viewId  The view id.
     * @param adapter the adapter;
     * @return The BaseAdapterHelper for chaining.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public BaseAdapterHelper setAdapter(int viewId, Adapter adapter) {
        AdapterView view = findCachedView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    /* Other helper methods */

    /**
     * Sets a on click listener to a view.
     *
     * @param viewId The view id.
     * @param listener The on click listener;
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findCachedView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Sets a on touch listener to a view.
     *
     * @param viewId The view id.
     * @param listener The on touch listener;
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = findCachedView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * Sets a on long click listener to a view.
     *
     * @param viewId The view id.
     * @param listener The on long click listener;
     * @return The BaseAdapterHelper for chaining.
     */
    public BaseAdapterHelper setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = findCachedView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    /**
     * Get the root view of this helper.
     *
     * @return the root view.
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * Get the position which was used to create this helper.
     *
     * @return the position in the adapter.
     */
    public int getPosition() {
        if (position == -1)
            throw new IllegalStateException("Use BaseAdapterHelper constructor " +
                    "with position if you need to retrieve the position.");
        return position;
    }

    /**
     * Return a custom tag associated with this helper.
     *
     * @return The tag object.
     */
    public Object getTag() {
        return tag;
    }

    /**
     * This method allows to associate a custom tag object to this helper.
     *
     * @param tag The tag object.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

}
