/*
 * Opens the detail screen for a tapped related article. The target activity is chosen by the
 * article's type string, and the article's fields are passed as intent extras.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.RelatedArticle;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;
import com.elroza.util.StringUtil;

class MoreArticleItemClickListener implements AdapterView.OnItemClickListener{

    final MoreArticleActivity activity;

    MoreArticleItemClickListener(MoreArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the clicked position is cast to RelatedArticle, so this list's
        // adapter must hold that type.
        RelatedArticle item = (RelatedArticle)parent.getAdapter().getItem(position);
        // A null adapter item is ignored and nothing starts.
        if(item != null){
            if (StringUtil.isEqual("3",item.getType())){
                activity.startActivity(new Intent(activity.context, ShareInfoActivity.class).
                                putExtra("TYPE", item.getType())
                                .putExtra("ID", item.getId())
                                .putExtra("TITLE", item.getTitle())
                                .putExtra("IMAGE", item.getImage())
                );
            }else if (StringUtil.isEqual("1",item.getType())){
                // Type "1" opens ChestDetailsActivity; here TITLE carries the subtitle instead of
                // the title, and no IMAGE is sent.
                activity.startActivity(new Intent(activity.context, ChestDetailsActivity.class).
                                putExtra("TYPE", item.getType())
                                .putExtra("ID", item.getId())
                                .putExtra("TITLE", item.getSubtitle())
                );
            }else {
                // Any type other than "3" or "1" falls through to KitchenInfoActivity, with the
                // same four extras as the share screen.
                activity.startActivity(new Intent(activity.context, KitchenInfoActivity.class).
                                putExtra("TYPE", item.getType())
                                .putExtra("ID", item.getId())
                                .putExtra("TITLE", item.getTitle())
                                .putExtra("IMAGE", item.getImage())
                );
            }

        }
    }
}
