/*
 * Checks the received-message screens for the account whose share and recipe get a like and a
 * comment in setUp. ReceivedMessagesActivity holds three ViewPager tabs for share replies, comment
 * replies and notices. Each tab is a pull-to-refresh list found by the fragment tag the pager
 * adapter gives that page. Comment-tab row counts are compared with the count taken before each
 * new comment. The unread count is read through the kitchen API to tell whether the screen marked
 * comments read.
 */
package com.elroza.ui.activity.leftmenu;

import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.pull;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elroza.R;
import com.elroza.core.ServiceLocator;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.fragment.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReceivedMessagesActivityTest {

    /**
     * Tokens of the two accounts, set in setUp; chef is the account that likes and comments.
     */
    String chef;
    String gourmet;

    /** 小厨 (user 1) likes 老饕's share 201 and comments on his recipe 109, so 老饕 (user 2) has a share reply and a comment reply. */
    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        // Both accounts sign in so both tokens are known; the final login leaves the receiving
        // account in PrefStore, so screens open as that user.
        gourmet = ListsTestSupport.login("13800000002", "654321");
        chef = ListsTestSupport.login("13800000001", "123456");
        ServiceLocator.getInstance().getPersonalCenterApi().like(chef, "3", "201");
        comment();
        ListsTestSupport.login("13800000002", "654321");
    }

    /**
     * Each call adds one comment from the other account on recipe 109, giving the receiving user's
     * comment tab one more row.
     */
    private void comment() throws Exception {
        ServiceLocator.getInstance().getPersonalCenterApi().postComment(chef, "2", "109", "5", "好吃", "0");
    }

    /** Opens the screen as the drawer does. */
    private <A extends BaseActivity> A open(Class<A> screen) {
        A activity = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("POSITION", 1)).setup().get();
        idle();
        return activity;
    }

    /**
     * Finds the page fragment by the tag FragmentPagerAdapter builds from the pager id and index;
     * a page not yet created has no fragment, so the notices page is read only after its tab is
     * tapped.
     */
    private static PullToRefreshListView page(BaseActivity activity, int index) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
        return (PullToRefreshListView) fragment.getView().findViewById(R.id.pull_refresh_list);
    }

    private static int rows(BaseActivity activity, int index) {
        return page(activity, index).getRefreshableView().getAdapter().getCount();
    }

    /** The comment-reply red dot's count, as the kitchen tab reads it. */
    private String unreadComments() throws Exception {
        // The unread comment count comes from the red-dot info returned with a kitchen item list
        // fetched under the receiving user's token.
        return ServiceLocator.getInstance().getKitchenApi().getKitchenItems("0", "1", "1", "0", "0", gourmet)
                .getRedDotInfo().getCommentUnread();
    }

    @Test
    public void threeTabsShowTheirOwnRowsAndPullsReload() throws Exception {
        ReceivedMessagesActivity activity = open(ReceivedMessagesActivity.class);
        ListView shares = page(activity, 0).getRefreshableView();
        assertEquals("周末的早午餐", rowText(shares, 0, R.id.tv_title));
        assertEquals("小厨", rowText(shares, 0, R.id.tv_nick_name));
        assertEquals("早餐 家常 ", rowText(shares, 0, R.id.tv_tips));
        // The comment tab holds at least the setUp comment, and its first row names the commented
        // recipe.
        int comments = rows(activity, 1);
        assertTrue(comments > 0);
        assertEquals("清蒸鱼", rowText(page(activity, 1).getRefreshableView(), 0, R.id.tv_title));

        // A new comment appears after a pull-down refresh, adding exactly one row.
        comment();
        pull(page(activity, 1), true);
        assertEquals(comments + 1, rows(activity, 1));

        // The tab strip is the indicator's first child, and its third child selects the notices
        // page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        idle();
        ListView notices = page(activity, 2).getRefreshableView();
        assertEquals("欢迎使用！", rowText(notices, 0, R.id.tv_title));
        assertEquals("2026-12-01 08:00", rowText(notices, 0, R.id.tv_time));
    }

    @Test
    public void headerButtonAndTabChangeMarkAllReadAndReload() throws Exception {
        ReceivedMessagesActivity activity = open(ReceivedMessagesActivity.class);
        int comments = rows(activity, 1);
        comment();
        assertNotEquals("0", unreadComments());

        ((HeadView) activity.findViewById(R.id.hv_head)).getRightView().performClick();
        idle();
        assertEquals("已全部标为已读", ShadowToast.getTextOfLatestToast());
        assertEquals("0", unreadComments());
        assertEquals(comments + 1, rows(activity, 1));

        // Moving the pager to the comment tab also marks comments read and reloads, picking up the
        // second new comment.
        comment();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        assertEquals("0", unreadComments());
        assertEquals(comments + 2, rows(activity, 1));
    }

    @Test
    public void withoutLoginMarkAllReadShowsTheMessageAndAReloadKeepsTheRows() throws Exception {
        ReceivedMessagesActivity activity = open(ReceivedMessagesActivity.class);
        int comments = rows(activity, 1);
        // With the token cleared, mark-all-read only shows the sign-in toast and the server's
        // unread count stays nonzero. A refresh then keeps the rows already shown instead of
        // emptying the list.
        ServiceLocator.getInstance().getPrefStore().tokenId().set("");
        ((HeadView) activity.findViewById(R.id.hv_head)).getRightView().performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNotEquals("0", unreadComments());
        pull(page(activity, 1), true);
        assertEquals(comments, rows(activity, 1));
    }

    @Test
    public void theOtherMessageScreensByTheirIntent() {
        // ReceivedMessageActivity opened with the same POSITION shows the same share-reply rows.
        ReceivedMessageActivity tabs = open(ReceivedMessageActivity.class);
        assertEquals("周末的早午餐", rowText(page(tabs, 0).getRefreshableView(), 0, R.id.tv_title));

        // Opened without extras, LikedListActivity titles its header with the liked label and
        // shows no rows.
        LikedListActivity liked = Robolectric.buildActivity(LikedListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LikedListActivity.class)).setup().get();
        ArrayList<View> title = new ArrayList<View>();
        liked.findViewById(R.id.hv_head).findViewsWithText(title, "我喜欢的", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertEquals(0, ((PullToRefreshListView) liked.findViewById(R.id.pull_refresh_list)).getRefreshableView()
                .getAdapter().getCount());

        // The ReceivedMessageActivity in the parent package finishes itself within three seconds
        // of looper time after setup.
        com.elroza.ui.activity.ReceivedMessageActivity notice = Robolectric.buildActivity(
                com.elroza.ui.activity.ReceivedMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(notice.isFinishing());
    }
}
