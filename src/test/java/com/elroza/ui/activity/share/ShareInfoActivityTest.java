/*
 * Opens the share viewer with the same extras a list row sends, lets each load finish on the main
 * looper, and checks what the viewer shows and sends. ShareTests.start resets the server before
 * each test, but within one test the server keeps its state. Re-opening a share therefore shows
 * whether a like or follow was recorded on the server and not just on screen. The tests also cover
 * navigation to the comments, author and product screens, the share panel, a failed load, a like
 * with nobody signed in, and the picture cache.
 */
package com.elroza.ui.activity.share;

import static com.elroza.ui.activity.share.ShareTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.core.ServiceLocator;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.kithchen.CommentsActivity;
import com.elroza.ui.activity.mine.MineActivity;
import com.elroza.ui.view.headerview.HeadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The share viewer against the backend stand-in (share 201 by 老饕, share 202 by 小厨). */
@RunWith(RobolectricTestRunner.class)
public class ShareInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets the server and runs each AsyncTask's background work inline, so one settle
        // delivers each reply.
        ShareTests.start();
    }

    /** Opened as a list row opens it. */
    private static ShareInfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareInfoActivity.class)
                .putExtra("TYPE", "3").putExtra("ID", id).putExtra("TITLE", "分享")
                .putExtra("IMAGE", "http://www.app-service.example/img/share/" + id + ".png");
        // setup runs the activity up to resumed; settle then runs the load's onPostExecute, so the
        // views are filled before the activity is returned.
        ShareInfoActivity activity = Robolectric.buildActivity(ShareInfoActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static String text(ShareInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int likeIcon(ShareInfoActivity activity) {
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so it can be
        // compared with the R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId();
    }

    /** A tap presses the box while it clicks. */
    private static void tap(View view) {
        // The view is pressed while its click listener runs, as it is during a finger tap; settle
        // then delivers the server's reply.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        settle();
    }

    @Test
    public void openShowsTheShareFromTheServer() throws Exception {
        String token = ShareTests.signIn(ShareTests.AUTHOR);
        // The comment is posted before the share opens, so the comment count reads 1 and the first
        // comment row shows this text.
        ServiceLocator.getInstance().getPersonalCenterApi().postComment(token, "3", "201", "5", "看着不错", "0");
        ShareInfoActivity activity = open("201");

        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        assertEquals("周末的早午餐", text(activity, R.id.tv_title));
        // Tags are joined with a trailing space.
        assertEquals("早餐 家常 ", text(activity, R.id.tv_tags));
        assertEquals("2026-12-10 09:30", text(activity, R.id.tv_time));
        assertEquals("老饕", text(activity, R.id.tv_float_nick_name));
        // 小厨 follows 老饕: the box shows it and, set in code, sends no request
        CheckBox follow = activity.findViewById(R.id.cb_float_checkbox);
        // The signed-in user already follows this share's author, so the box arrives checked from
        // the loaded data.
        assertTrue(follow.isChecked());
        assertEquals("已关注", follow.getText().toString());
        // The outline heart and a count of 0 mean this user has not liked the share.
        assertEquals(R.drawable.icon_like_red, likeIcon(activity));
        assertEquals("0", text(activity, R.id.tv_love_num));
        ListView body = activity.findViewById(R.id.lv);
        // Three body rows: text at 0, the picture at 1 and the product at 2.
        assertEquals(3, body.getAdapter().getCount());
        assertEquals("煎蛋和吐司。", ((TextView) body.getAdapter().getView(0, null, body)
                .findViewById(R.id.tv_item_xiao_cai_text)).getText().toString());
        View product = body.getAdapter().getView(2, null, body);
        assertEquals(View.VISIBLE, product.findViewById(R.id.rl_product).getVisibility());
        assertEquals("铸铁炖锅", ((TextView) product.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Acme", ((TextView) product.findViewById(R.id.tv_brand)).getText().toString());
        assertEquals("1", text(activity, R.id.tv_comment_num));
        // With one comment present, tv_tips stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tips).getVisibility());
        ListView comments = activity.findViewById(R.id.mlv_comments);
        assertEquals("看着不错", ((TextView) comments.getAdapter().getView(0, null, comments)
                .findViewById(R.id.tv_content)).getText().toString());
        // A fresh open still shows the follow, so checking the box from loaded data sent no
        // unfollow.
        assertTrue(open("201").<CheckBox>findViewById(R.id.cb_float_checkbox).isChecked());
    }

    @Test
    public void likeAndUnlikeToggleOnTheServer() throws Exception {
        ShareTests.signIn(ShareTests.AUTHOR);
        ShareInfoActivity activity = open("201");

        activity.findViewById(R.id.rl_like).performClick();
        // The like request's reply arrives only after the looper runs.
        settle();
        assertEquals("添加喜欢成功", ShareTests.lastToast());
        assertEquals(R.drawable.icon_like_red_solid, likeIcon(activity));
        // The like adds the user to horiAdapter and shows the count as "+1".
        assertEquals(1, activity.horiAdapter.getCount());
        assertEquals("+1", text(activity, R.id.tv_love_num));
        // A fresh open reads the like back from the server.
        assertEquals(R.drawable.icon_like_red_solid, likeIcon(open("201")));

        activity.findViewById(R.id.rl_like).performClick();
        settle();
        assertEquals("取消喜欢成功", ShareTests.lastToast());
        assertEquals(R.drawable.icon_like_red, likeIcon(activity));
        // Unliking removes the entry again, leaving 0.
        assertEquals(0, activity.horiAdapter.getCount());
        assertEquals(R.drawable.icon_like_red, likeIcon(open("201")));
    }

    @Test
    public void followAndUnfollowTheAuthorButNotOneself() throws Exception {
        ShareTests.signIn(ShareTests.AUTHOR);
        ShareInfoActivity activity = open("201");
        CheckBox follow = activity.findViewById(R.id.cb_float_checkbox);

        // The box starts checked, so the first tap unfollows and the second follows again.
        tap(follow);
        assertEquals("取消关注成功", ShareTests.lastToast());
        assertEquals("+关注", follow.getText().toString());
        // Each fresh open reads the follow state back from the server.
        assertFalse(open("201").<CheckBox>findViewById(R.id.cb_float_checkbox).isChecked());
        tap(follow);
        assertEquals("关注成功", ShareTests.lastToast());
        assertTrue(open("201").<CheckBox>findViewById(R.id.cb_float_checkbox).isChecked());

        // Share 202 belongs to the signed-in user, so the tap is refused with a toast and the box
        // stays unchecked.
        CheckBox own = open("202").findViewById(R.id.cb_float_checkbox);
        tap(own);
        assertEquals("自己不能关注自己", ShareTests.lastToast());
        assertFalse(own.isChecked());
        assertEquals("+关注", own.getText().toString());
    }

    @Test
    public void commentsAuthorAndProductOpenTheirScreens() throws Exception {
        ShareTests.signIn(ShareTests.AUTHOR);
        ShareInfoActivity activity = open("201");

        activity.findViewById(R.id.rl_comment).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen gets the same ID and TYPE the viewer was opened with.
        assertEquals("201", comments.getStringExtra("ID"));
        assertEquals("3", comments.getStringExtra("TYPE"));

        activity.findViewById(R.id.tv_float_nick_name).performClick();
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), author.getComponent().getClassName());
        // The author's user id, "2", goes as user_id.
        assertEquals("2", author.getStringExtra("user_id"));

        ListView body = activity.findViewById(R.id.lv);
        // The product row's own view is passed with position 2, and its click opens product 301's
        // details.
        body.performItemClick(body.getAdapter().getView(2, null, body), 2, 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChestDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("301", product.getStringExtra("ID"));
    }

    @Test
    public void sharePanelSharesToAPlatform() throws Exception {
        // Nobody signs in here; the share panel does not need a token.
        ShareInfoActivity activity = open("201");

        ((HeadView) activity.findViewById(R.id.hv_head)).getRightView().performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The panel lists five platforms; clicking item 4, the last one, reports success.
        assertEquals(5, panel.getListView().getAdapter().getCount());
        shadowOf(panel).clickOnItem(4);
        assertEquals("分享成功", ShareTests.lastToast());
    }

    @Test
    public void failedLoadsShowNothingAndLikesNeedLogin() throws Exception {
        // Share 999 is unknown, so the load fails and the scroll view stays shown with an empty
        // title.
        ShareInfoActivity missing = open("999");
        assertEquals(View.VISIBLE, missing.findViewById(R.id.scrollView).getVisibility());
        assertEquals("", text(missing, R.id.tv_title));

        ShareInfoActivity activity = open("201");
        // Nobody is signed in, so the like changes neither the icon nor the count.
        activity.findViewById(R.id.rl_like).performClick();
        settle();
        assertEquals(R.drawable.icon_like_red, likeIcon(activity));
        assertEquals("0", text(activity, R.id.tv_love_num));
    }

    @Test
    public void aPictureShownOnceComesBackAtOnceFromMemory() throws Exception {
        ListView body = open("201").findViewById(R.id.lv);
        // row 1 is the share's picture: the first showing waits for its download
        ImageView first = body.getAdapter().getView(1, null, body).findViewById(R.id.iv_item_xiao_cai_img);
        // Polls up to 100 times, 50 ms apart (about 5 seconds), running the looper each time until
        // the download sets a bitmap.
        for (int i = 0; i < 100 && !(first.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(50);
            settle();
        }
        // A new view for the same row must get the bitmap at once, with no wait, because the
        // picture is now held in memory.
        ImageView again = body.getAdapter().getView(1, null, body).findViewById(R.id.iv_item_xiao_cai_img);
        assertTrue(again.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }
}
