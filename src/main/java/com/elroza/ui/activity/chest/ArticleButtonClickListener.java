/*
 * Opens MoreArticleActivity when the button is tapped, passing the detail screen's articleId as
 * the "ID" extra so the next screen knows which article to start from.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;

class ArticleButtonClickListener
        implements View.OnClickListener
{
    final ChestDetailsActivity activity;

    ArticleButtonClickListener(ChestDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.startActivity(new Intent(this.activity.context, MoreArticleActivity.class).putExtra("ID", this.activity.articleId));
    }
}
