package com.elroza.ui.activity.share;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.R;
import com.elroza.model.result.FavoriteResponse;
import com.elroza.util.StringUtil;

/**
 * Toggles the like state of a product in the background. On success it shows the returned likers in
 * the adapter and flips the like icon between its solid and outline forms.
 */
class ShareLikeTask extends AsyncTask<Void, Void, Void> {
    FavoriteResponse result = new FavoriteResponse();
    final String token;
    final String type;
    final String articleId;
    final ProgressDialog dialog;
    final ShareInfoActivity activity;

    ShareLikeTask(ShareInfoActivity activity, ProgressDialog dialog,
                         String token, String type, String articleId) {
        this.activity = activity;
        this.dialog = dialog;
        this.token = token;
        this.type = type;
        this.articleId = articleId;
    }

    @Override
    protected Void doInBackground(Void... body) {
        return loadLike(body);
    }
    @Override
    protected void onPostExecute(Void body) {
        showLike(body);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    /**
     * Any exception is only printed. result keeps its earlier value (a fresh FavoriteResponse
     * at first), and showLike still runs.
     */
    protected Void loadLike(Void... body) {
        try {
            result = this.activity.personalCenterApi.like(this.token, type, articleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showLike(Void body) {
        super.onPostExecute(body);
        dialog.dismiss();
        if (result.isSuccess()) {
            activity.horiAdapter.setItems(result.getLikeUsers());
            // The count shown is the size of this response's item list, e.g. three items give
            // "+3".
            activity.loveNum.setText("+" + result.getLikeUsers().size());
            // A likeStatus of "0" becomes "1" with the solid icon; any other value becomes "0" with
            // the outline icon.
            if (StringUtil.isEqual(activity.likeStatus, "0")) {
                activity.likeStatus = "1";
                activity.ivLike.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.icon_like_red_solid));
            } else {
                activity.likeStatus = "0";
                activity.ivLike.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.icon_like_red));
            }
            Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
