/*
 * Lists LabelItem messages as item_system_message rows of a title and a time, reusing recycled
 * rows through a holder kept under the KEY_VIEW_HOLDER tag. setItems swaps the list by reference
 * and calls notifyDataSetChanged so the list redraws.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.LabelItem;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<?> items;

    public SystemMessageAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Checks only for a null list, so the position must be within its size.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemMessageViewHolder viewHolder;
        
        if (convertView == null) {
            viewHolder = new SystemMessageViewHolder();
            convertView = inflater.inflate(R.layout.item_system_message, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            
            // Tagged under a resource-id key; the else branch must read the same key.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, viewHolder);
        } else {
            viewHolder = (SystemMessageViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }

        // An element other than LabelItem throws ClassCastException.
        LabelItem item = (LabelItem) getItem(position);

        // When the holder or item is null, the recycled row keeps its old text.
        if (viewHolder != null && item != null) {
            // The item's content fills the title and its created time fills the time.
            viewHolder.title.setText(item.getContent());
            viewHolder.time.setText(item.getCreatedTime());
        }

        return convertView;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private static class SystemMessageViewHolder {

        private TextView title;
        private TextView time;
    }

}
