/*
 * Shows KeyValue entries as single-text item_tips rows holding only each entry's value, coloured
 * red when the adapter was built with showRed. setItems swaps the list by reference, and clear
 * empties the current list in place; both call notifyDataSetChanged.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.KeyValue;

import java.util.List;

/**
 * 提示列表
 */
public class TipsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<?> items;

    private final Object lock = new Object();
    /**
     * Boxed from the constructor's boolean, so it is never null here and getView can unbox it.
     */
    private Boolean showRed;

    public TipsAdapter(Context context, List<?> items, boolean showRed) {
        this.items = items;
        this.context = context;
        this.showRed = showRed;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Null for a null or empty list, and getView then binds nothing.
        return items != null && !items.isEmpty() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TipsViewHolder holder;

        if (convertView == null) {
            holder = new TipsViewHolder();
            convertView = inflater.inflate(R.layout.item_tips, null);
            holder.tipsText = (TextView) convertView.findViewById(R.id.tv_tips);
            
            convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
        } else {
            holder = (TipsViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }

        KeyValue item = (KeyValue) getItem(position);
        if (holder != null && item != null) {
            holder.tipsText.setText(item.getValue());
            // Only ever sets red; since showRed is fixed per adapter, recycled rows all get the
            // same colour.
            if(showRed){
                holder.tipsText.setTextColor(this.context.getResources().getColor(R.color.text_red));
            }
        }

        return convertView;
    }

    public void setItems(List<?> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the very list the caller passed in or set, not a copy; an unmodifiable list
        // makes this throw UnsupportedOperationException.
        items.clear();

        notifyDataSetChanged();
    }

    private static class TipsViewHolder {

        private TextView tipsText;
    }

}
