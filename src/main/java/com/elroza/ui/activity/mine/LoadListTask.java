/*
 * Fetches the profile list and the profile header data in the background and applies them to
 * MineActivity. onPostExecute ends the pull-to-refresh state first. On success it replaces the
 * adapter's items, grows the activity's pageSize, and fills in the avatar, the nickname and the
 * three counters.
 */
package com.elroza.ui.activity.mine;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.model.result.ListResult;

class LoadListTask extends AsyncTask<Void, Void, Void> {
    final MineActivity activity;
    final String userId;
    final String token;
    final String listType;
    final String html;
    final String page;
    final String pageSize;
    ListResult result = new ListResult();

    LoadListTask(MineActivity activity, String userId, String token,
                 String listType, String html, String page, String pageSize) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
        this.listType = listType;
        this.html = html;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // If the call throws, result keeps its initial ListResult, and onPostExecute reads
            // that object.
            result = activity.personalCenterApi.getMineInfo(userId, token, listType, html, page, pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs before the success check so the refresh indicator stops even when loading failed.
        activity.refreshListView.onRefreshComplete();

        if (result.isSuccess()) {
            // page is not advanced here, so with page at 1 the following loads ask for the first
            // 20, then 30 rows, and setItems replaces the whole list each time.
            activity.pageSize += 10;
            activity.listAdapter.setItems(result.getItems());

            ImageLoader.getInstance().displayImage(result.getHeadImgUrl(),
                    activity.avatarView, activity.imageOptions);
            activity.nickNameView.setText(result.getNickname());
            activity.shareNumView.setText(result.getShareNum());
            activity.followNumView.setText(result.getFollowNum());
            activity.fansNumView.setText(result.getFansNum());
        }
    }
}
