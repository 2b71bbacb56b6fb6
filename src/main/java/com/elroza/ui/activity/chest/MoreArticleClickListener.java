/*
 * Opens MoreArticleActivity for the current article, passing only the details screen's article id
 * as the ID extra, with no title or type.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;

class MoreArticleClickListener implements View.OnClickListener{

    final ChestDetailsActivity activity;

    MoreArticleClickListener(ChestDetailsActivity activity){
    	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.startActivity(new Intent(activity.context, MoreArticleActivity.class)
    		.putExtra("ID", activity.articleId));
    }
}
