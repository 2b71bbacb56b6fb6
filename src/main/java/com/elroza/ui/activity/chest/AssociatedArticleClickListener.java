package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.RelatedArticle;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;
import com.elroza.util.StringUtil;

/**
 * Opens the detail screen that fits a tapped article, chosen by the article's type string.
 */
class AssociatedArticleClickListener
        implements AdapterView.OnItemClickListener
{
    final ChestDetailsActivity activity;

    AssociatedArticleClickListener(ChestDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Every row in this list must hold a RelatedArticle, or this cast fails. A type of "1" opens
        // another ChestDetailsActivity on top of this one. Any type other than "6", "3" or "1"
        // goes to KitchenInfoActivity.
        RelatedArticle article = (RelatedArticle)parent.getAdapter().getItem(position);
        // Open a different screen depending on the article type
        if (StringUtil.isEqual(article.getType(), "6"))
            this.activity.context.startActivity(new Intent(this.activity.context, WebBrowserActivity.class).putExtra("URL", "").putExtra("TITLE", article.getTitle()));
        else if (StringUtil.isEqual(article.getType(), "3"))
            this.activity.context.startActivity(new Intent(this.activity.context, ShareInfoActivity.class).putExtra("TYPE", article.getType()).putExtra("ID", article.getId()).putExtra("TITLE", article.getTitle()).putExtra("IMAGE", article.getImage()));
        else if (StringUtil.isEqual(article.getType(), "1"))
            this.activity.context.startActivity(new Intent(this.activity.context, ChestDetailsActivity.class).putExtra("TYPE", article.getType()).putExtra("ID", article.getId()).putExtra("TITLE", article.getTitle()));
        else
            this.activity.context.startActivity(new Intent(this.activity.context, KitchenInfoActivity.class).putExtra("TYPE", article.getType()).putExtra("ID", article.getId()));
    }
}
