/*
 * Feeds Attributes entries to a list widget as item_chest_type_list rows. The display options come
 * in through the constructor and are shared by every image request, so the caller decides the
 * caching and decoding settings. getView builds a row and its ViewHolder once and reuses the
 * holder on recycled rows. It then loads two images through the Universal Image Loader and sets
 * six text fields.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.Attributes;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    private Context context;
    private List<?> items;
    private LayoutInflater inflater;

    private DisplayImageOptions options;

    public ProductListAdapter(Context context, List<?> items,
                             DisplayImageOptions options) {
        this.context = context;
        this.items = items;
        this.options = options;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // size() is called on items without a check, so the list must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list instead of calling get; getView then skips binding
        // because item is null.
        return items != null && !items.isEmpty() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the layout attributes on the row's root are not resolved against
            // parent.
            convertView = inflater
                    .inflate(R.layout.item_chest_type_list, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.author = (TextView) convertView.findViewById(R.id.tv_author);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.origin = (TextView) convertView.findViewById(R.id.tv_origin);
            holder.priceIcon = (ImageView) convertView
                    .findViewById(R.id.iv_price_type);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.commentsNum = (TextView) convertView
                    .findViewById(R.id.tv_comments_num);
            // The string resource id serves as the resource-id key that keyed tags need, and the
            // else branch reads the holder back with it.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }

        // The cast needs Attributes entries; any other type throws ClassCastException.
        Attributes item = (Attributes) getItem(position);
        if (holder != null && item != null) {
            ImageLoader.getInstance().displayImage(item.getImage(),
                    holder.image, options);
            // The price type string is passed as an image URI, so it must name a loadable image
            // for the price icon.
            ImageLoader.getInstance().displayImage(item.getPriceType(),
                    holder.priceIcon, options);

            holder.author.setText(item.getBrandTitle());

            holder.title.setText(item.getTitle());

            holder.origin.setText(item.getCountries());
            
            // When item is non-null, all eight holder views are overwritten, so nothing from a
            // recycled row's previous entry stays visible.
            holder.commentsNum.setText(item.getCommentNum());

            holder.price.setText(item.getPrice());

            holder.type.setText(item.getClassifyTitle());
        }
        return convertView;
    }

    /**
     * notifyDataSetChanged makes the attached widget call getCount and getView again for the new
     * list.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        private ImageView image;
        private TextView author;
        private TextView title;
        private TextView origin;
        private TextView commentsNum;
        private ImageView priceIcon;
        private TextView price;
        private TextView type;
    }
}
