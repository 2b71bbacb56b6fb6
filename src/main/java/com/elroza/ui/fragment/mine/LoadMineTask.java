/*
 * Fetches the profile content list off the main thread, then fills MineListFragment's adapter and
 * user header on the main thread. The request arguments are copied into final fields when the task
 * is built, so later changes to the fragment's sortType or pageSize do not affect a task already
 * running.
 */
package com.elroza.ui.fragment.mine;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.model.result.ListResult;

class LoadMineTask extends AsyncTask<Void, Void, Void> {
        final MineListFragment outer;

        /**
         * Starts as an empty result so that onPostExecute can still call isSuccess when the
         * request threw.
         */
        ListResult result = new ListResult();
        final String userId;
        final String token;
        final String sortType;
        final String html;
        final String page;
        final String pageSize;

        LoadMineTask(MineListFragment outer, String userId, String token, String sortType, String html, String page, String pageSize) {
            this.outer = outer;
            this.userId = userId;
            this.token = token;
            this.sortType = sortType;
            this.html = html;
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Any exception is printed and swallowed, which leaves result as the initial
                // object.
                result = outer.personalCenterApi.getMineInfo(userId, token, sortType, html, page, pageSize);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs before the success check, so the refresh indicator stops whether or not the
            // load worked.
            outer.refreshList.onRefreshComplete();
            if (result.isSuccess()) { // 请求成功
                // Grows the size of the next request instead of advancing page, so each load asks
                // for the whole list again: 10 items first, then 20, then 30. setItems replaces
                // the rows rather than appending them.
                outer.pageSize += 10;
                outer.contentAdapter.setItems(result.getItems());
                ImageLoader.getInstance().displayImage(outer.getAvatarUrl(), outer.avatarView, outer.imageOptions);
                outer.nickNameView.setText(result.getNickname());
                outer.shareNumView.setText(result.getShareNum());
                outer.followNumView.setText(result.getFollowNum());
                outer.fansNumView.setText(result.getFansNum());
            }
        }
    }
