/*
 * Robolectric tests for CommentsActivity, opened with TYPE "2", an ID and a TITLE, and for
 * ToCommentActivity, which writes a rated comment. They cover the comment list with nested
 * replies, a pull that raises pageSize from 20 to 30, and replying to a tapped comment with Enter.
 * Replying is tried signed out, signed in, and after the server has lost the session. Rated
 * comments are checked for their stars-then-text checks, the login requirement and the result that
 * adds the row. KitchenStand provides start, logIn and idle; tap and enter fake finger and key
 * input.
 */
package com.elroza.ui.activity.kithchen;

import static com.elroza.ui.activity.kithchen.KitchenStand.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.ChildComment;
import com.elroza.model.CommentWithReplies;
import com.elroza.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from KitchenStand.start(), so login state and server data begin fresh.
        KitchenStand.start();
    }

    /** The comments screen as the item page's comment bar opens it. */
    private CommentsActivity open(String id, String title) {
        // The intent needs no component, since buildActivity fills in the class.
        Intent intent = new Intent().putExtra("TYPE", "2").putExtra("ID", id).putExtra("TITLE", title);
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static ListView list(CommentsActivity activity) {
        // The pull-to-refresh wrapper holds the real ListView, used for touches, headers and
        // positions.
        return (ListView) activity.listView.getRefreshableView();
    }

    private static CommentWithReplies row(CommentsActivity activity, int i) {
        return (CommentWithReplies) activity.adapter.getItem(i);
    }

    private static void enter(CommentsActivity activity) {
        // Both halves of the Enter key are sent, then the idle lets any post the key starts
        // finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void listsCommentsWithRepliesAndReloadsOnPull() {
        CommentsActivity activity = open("101", "红烧肉");
        assertEquals("红烧肉", ((TextView) activity.findViewById(R.id.head_mid)).getText().toString());
        assertEquals(1, activity.adapter.getCount());
        // A row built with a null convertView shows how position 0 is drawn.
        View view = activity.adapter.getView(0, null, list(activity));
        assertEquals("看着就香！", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("老饕", ((TextView) view.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals(5f, ((android.widget.RatingBar) view.findViewById(R.id.rb_rating_bar)).getRating(), 0f);
        assertEquals("谢谢～", ((ChildComment) row(activity, 0).getChildren().get(0)).getContent());
        // pageSize starts at 20, before any pull.
        assertEquals(20, activity.pageSize);

        // A pull made of only DOWN at y=10 and UP at y=600, 100 ms apart. Afterwards pageSize is
        // 30, while the list still holds the one comment that exists.
        long t = SystemClock.uptimeMillis();
        activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 600, 0));
        idle();
        assertEquals(30, activity.pageSize);
        assertEquals(1, activity.adapter.getCount());
    }

    /** A finger tap on the list's row at this position. */
    private static void tap(ListView list, int position) {
        // The list keeps views only for visible rows, so the child index is the position minus the
        // first visible position; 5 px below the row's top keeps the touch inside it.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        int y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y, 0));
        // One second of main-looper time lets the tap's click handling and anything it posts run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void enterRepliesToTheTappedComment() throws Exception {
        CommentsActivity activity = open("101", "红烧肉");
        ListView list = list(activity);
        // Positions below the header count are the list's title rows, so the first comment sits at
        // position header.
        int header = list.getHeaderViewsCount();
        // the list's title row is no comment: a tap on it opens no reply box
        tap(list, 0);
        assertEquals(View.GONE, activity.commentEdit.getVisibility());
        tap(list, header);
        assertEquals(View.VISIBLE, activity.commentEdit.getVisibility());
        // a scroll closes the box; the next tap opens it with the keyboard still up
        int y = list.getChildAt(header - list.getFirstVisiblePosition()).getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y - 40, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y - 40, 0));
        assertEquals(View.VISIBLE, activity.replayLayout.getVisibility());
        tap(list, header);
        assertEquals(View.VISIBLE, activity.commentEdit.getVisibility());
        // The tap after the scroll also leaves the soft keyboard shown.
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        activity.commentEdit.setText("火候怎么掌握？");
        enter(activity);
        // Signed out, Enter opens LoginActivity and hides the reply box.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, activity.commentEdit.getVisibility());

        KitchenStand.logIn("13800000001", "123456");
        // A new activity is opened after login; its layout is the same, so the header count found
        // earlier still applies.
        activity = open("101", "红烧肉");
        list = list(activity);
        tap(list, header);
        assertEquals("after Enter one tap opens the box again", View.VISIBLE, activity.commentEdit.getVisibility());
        activity.commentEdit.setText("火候怎么掌握？");
        enter(activity);
        java.util.List<?> replies = row(activity, 0).getChildren();
        // The reply is the last child of the tapped comment.
        assertEquals("火候怎么掌握？", ((ChildComment) replies.get(replies.size() - 1)).getContent());

        // the server no longer knows the session: its answer shows and the reply stays typed
        StubServer.reset();
        // Resetting the server drops its sessions while the app keeps its token, so Enter shows
        // the server's refusal and leaves the typed text in the box.
        tap(list, header);
        activity.commentEdit.setText("要腌多久？");
        enter(activity);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("要腌多久？", activity.commentEdit.getText().toString());
    }

    @Test
    public void ratedCommentNeedsStarsAndTextThenShowsInTheList() throws Exception {
        CommentsActivity comments = open("105", "戚风蛋糕");
        // The count before writing, so exactly one new row can be checked afterwards.
        int before = comments.adapter.getCount();
        // The reply bar starts ToCommentActivity for a result, passing the item's ID as
        // ARTICLE_ID.
        comments.findViewById(R.id.ll_replay).performClick();
        ShadowActivity.IntentForResult request = shadowOf(comments).getNextStartedActivityForResult();
        assertEquals("105", request.intent.getStringExtra("ARTICLE_ID"));

        ToCommentActivity write = Robolectric.buildActivity(ToCommentActivity.class, request.intent).setup().get();
        View submit = write.findViewById(R.id.head_right);
        // Submit checks in order: first a rating, then text, each refused with a dialog message,
        // and only then a login, which opens LoginActivity.
        submit.performClick();
        assertEquals("请选择您的评分", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        write.ratingBar.setRating(4);
        submit.performClick();
        assertEquals("请填写您的评论", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        write.contentEdit.setText("松软好吃");
        submit.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());

        KitchenStand.logIn("13800000001", "123456");
        // After login the writer is rebuilt from the same request intent, so its result fits the
        // request the list is waiting on.
        write = Robolectric.buildActivity(ToCommentActivity.class, request.intent).setup().get();
        write.ratingBar.setRating(4);
        write.contentEdit.setText("松软好吃");
        write.findViewById(R.id.head_right).performClick();
        idle();
        assertTrue(write.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());

        // The result is handed to the list, which then shows one more comment; the newest comes
        // first, and its stars come back as the string "4".
        shadowOf(comments).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(write).getResultIntent());
        idle();
        assertEquals(before + 1, comments.adapter.getCount());
        assertEquals("松软好吃", row(comments, 0).getContent());
        assertEquals("4", row(comments, 0).getStar());
    }
}
