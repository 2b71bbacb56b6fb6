/*
 * Click handler for the follow check box that passes the activity's current userId, login token
 * and html to followUser, which runs the request.
 */
package com.elroza.ui.activity.mine;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final MineActivity activity;

    FollowClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.followUser(activity.userId, activity.getToken(), activity.html);
    }
}
