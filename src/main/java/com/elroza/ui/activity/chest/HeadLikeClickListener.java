/*
 * Forwards a tap on the header's like control to the detail activity's toggleLike, with the
 * current login token, content type and article id.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

class HeadLikeClickListener
        implements View.OnClickListener
{
    final ChestDetailsActivity activity;

    HeadLikeClickListener(ChestDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.toggleLike(this.activity.getToken(), this.activity.type, this.activity.articleId);
    }
}
