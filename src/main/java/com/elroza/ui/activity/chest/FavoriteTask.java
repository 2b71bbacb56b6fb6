/*
 * Toggles the like on an article in the background through personalCenterApi.like, showing the
 * progress bar while it runs. It then updates the like list, the like count and both like check
 * boxes from the response.
 */
package com.elroza.ui.activity.chest;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elroza.model.result.FavoriteResponse;
import com.elroza.util.StringUtil;

class FavoriteTask extends AsyncTask<Void, Void, Void> {

    /**
     * The default response lets the catch block record the exception message, which the failure
     * toast then shows.
     */
    FavoriteResponse result = new FavoriteResponse();

    final String token, type, articleId;

    final ChestDetailsActivity activity;

    FavoriteTask(ChestDetailsActivity activity, String token, String type, String articleId){
        this.activity = activity;
        this.token = token;
        this.type = type;
        this.articleId = articleId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected Void doInBackground(Void... args) {
        try {
            // The same call is made whether the article is being liked or unliked; the response
            // message tells which of the two happened.
            result = activity.personalCenterApi.like(token, type, articleId);
        } catch (Exception e) {
            e.printStackTrace();
            result.setMessage(e.getMessage());
        }
        return null;
    }

    protected void onPostExecute(Void args) {
        super.onPostExecute(args);
        // The bar is hidden before branching, so it also goes away on failure.
        activity.progressBar.setVisibility(View.GONE);
        // On success the like list is appended to likeAdapter and the count shows its size, so
        // three likes display "+3".
        if (result.isSuccess()) {
            // The server's message is shown as a toast on success as well.
            Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
            activity.likeAdapter.setItems(result.getLikeUsers());
            activity.loveNumView.setText(new StringBuilder().append("+").append(result.getLikeUsers().size()));
            // The unlike-success text, checked through StringUtil.contains against the message,
            // decides the final state. When it matches, both boxes are cleared; any other success
            // message checks both. Either way the two boxes end up equal.
            if (StringUtil.contains("取消喜欢成功", result.getMessage())) {
                activity.likeCheckBox.setChecked(false);
                activity.headLikeCheckBox.setChecked(false);
            } else {
                activity.likeCheckBox.setChecked(true);
                activity.headLikeCheckBox.setChecked(true);
            }
        } else {
            Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
            // The tapped head box flipped itself; the body box still holds the real state.
            activity.headLikeCheckBox.setChecked(activity.likeCheckBox.isChecked());
        }
    }
}
