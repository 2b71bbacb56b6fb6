/*
 * Renders ClassifyItem rows by title and colors each by its selected flag: select_background when
 * selected, select_background_blue otherwise. ShareProductCategoryClickListener sets these flags
 * and ShareProductTagClickListener clears them, and either change shows at the next bind.
 */
package com.elroza.ui.activity.share;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.ClassifyItem;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class ShareProductTagAdapter extends HelperListAdapter<ClassifyItem> {
    final ShareProductActivity activity;

    ShareProductTagAdapter(ShareProductActivity activity, Context context, int layout, List<ClassifyItem> data) {
        super(context, layout, data);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, ClassifyItem item) {
        helper.setText(R.id.title, item.getTitle());
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color.select_background));
        } else {
            helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color.select_background_blue));
        }
    }
}
