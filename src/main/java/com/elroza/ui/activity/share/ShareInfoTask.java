package com.elroza.ui.activity.share;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elroza.R;
import com.elroza.model.result.FavoriteResponse;
import com.elroza.util.StringUtils2;

/**
 * Toggles the like state of a product in the background. On success it shows the returned likers in
 * the adapter and flips the like icon between its solid and outline forms.
 */
class ShareInfoTask extends AsyncTask<Void, Void, Void> {
    FavoriteResponse shareInfo = new FavoriteResponse();
    final String productId;
    final String userId;
    final String token;
    final ProgressDialog dialog;
    final ShareInfoActivity activity;

    ShareInfoTask(ShareInfoActivity activity, ProgressDialog dialog,
                         String productId, String userId, String token) {
        this.activity = activity;
        this.dialog = dialog;
        this.productId = productId;
        this.userId = userId;
        this.token = token;
    }

    @Override
    protected Void doInBackground(Void... body) {
        return loadShareInfo(body);
    }
    @Override
    protected void onPostExecute(Void body) {
        showShareInfo(body);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    /**
     * Any exception is only printed. shareInfo keeps its earlier value (a fresh FavoriteResponse
     * at first), and showShareInfo still runs.
     */
    protected Void loadShareInfo(Void... body) {
        try {
            shareInfo = this.activity.shareApi.like(productId, userId, this.token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showShareInfo(Void body) {
        super.onPostExecute(body);
        dialog.dismiss();
        if (shareInfo.isSuccess()) {
            activity.horiAdapter.setItems(shareInfo.getLikeUsers());
            // The count shown is the size of this response's item list, e.g. three items give
            // "+3".
            activity.loveNum.setText("+" + shareInfo.getLikeUsers().size());
            // A likeStatus of "0" becomes "1" with the solid icon; any other value becomes "0" with
            // the outline icon.
            if (StringUtils2.isEqual(activity.likeStatus, "0")) {
                activity.likeStatus = "1";
                activity.ivLike.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.icon_like_red_solid));
            } else {
                activity.likeStatus = "0";
                activity.ivLike.setImageDrawable(activity.context.getResources().getDrawable(R.drawable.icon_like_red));
            }
            Toast.makeText(activity.context, shareInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
