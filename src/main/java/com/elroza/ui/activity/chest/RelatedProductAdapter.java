/*
 * Binds related-product rows with the associated text and the title, and widens each of them to
 * the full screen width.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.RelatedItem;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;
import com.elroza.util.ScreenUtils;

import java.util.List;

class RelatedProductAdapter extends HelperListAdapter<RelatedItem> {

    final ChestDetailsActivity activity;

    RelatedProductAdapter(ChestDetailsActivity activity, Context context, int resId, List<RelatedItem> ls) {
        super(context, resId, ls);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, RelatedItem item) {
        // setWidth takes pixels, so getScreenWidth must return pixels. The widths are reapplied on
        // every bind, so each text view spans the screen whatever the layout declares.
        helper.setText(R.id.tv_associated, item.getAssociated());
        ((TextView)helper.getView(R.id.tv_associated)).setWidth(ScreenUtils.getScreenWidth(context));
        helper.setText(R.id.tv_title, item.getTitle());
        ((TextView)helper.getView(R.id.tv_title)).setWidth(ScreenUtils.getScreenWidth(context));
    }
}
