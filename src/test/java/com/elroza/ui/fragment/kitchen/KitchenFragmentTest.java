/*
 * Opens MainActivity under Robolectric, whose first pager page is the kitchen tab. It checks the
 * tabs and per-category lists, the red-dot broadcast for unread notices, pull gestures, the
 * category filter popup and the screen each row opens. Fragments are found by the tags a
 * FragmentPagerAdapter gives its pages, "android:switcher:<pager id>:<position>". For that reason
 * open() must run before page(), tab() or the kitchen field are used.
 */
package com.elroza.ui.fragment.kitchen;

import static com.elroza.ui.activity.kithchen.KitchenStand.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.api.PersonalCenterService;
import com.elroza.model.KitchenItem;
import com.elroza.ui.activity.MainActivity;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.kithchen.KitchenStand;
import com.elroza.ui.activity.share.ShareInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KitchenFragmentTest {

    /**
     * Both fields are set by open() and replaced on each later call, as the red-dot test opens the
     * screen twice.
     */
    FragmentActivity activity;
    KitchenFragment kitchen;

    @Before
    public void setUp() throws Exception {
        KitchenStand.start();
    }

    /** The main screen as the splash screen opens it; its first page is the kitchen tab. */
    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        kitchen = (KitchenFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_main_viewpager + ":0");
    }

    /**
     * i is the inner pager position; findFragmentByTag returns null for a page the pager has not
     * created, and the cast then passes that null on.
     */
    private KitchenItemFragment page(int i) {
        return (KitchenItemFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
    }

    private static String title(KitchenItemFragment page, int row) {
        return ((KitchenItem) page.itemAdapter.getItem(row)).getTitle();
    }

    /**
     * The indicator's first child is the ViewGroup holding one view per tab, so i counts tabs from
     * the left.
     */
    private View tab(int i) {
        return ((ViewGroup) kitchen.tabIndicator.getChildAt(0)).getChildAt(i);
    }

    // a finger drag on the list from y to y2, in ten steps
    private static void drag(ListView list, int y, int y2) {
        // Moves are 200 ms apart and step evenly, so 300 to 100 passes 280, 260 and so on down to
        // 100. The closing three-second idle lets any posted scroll-back or load finish before the
        // assertions.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 50, y + (y2 - y) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2200, MotionEvent.ACTION_UP, 50, y2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void loadsOneTabAndListPerCategory() {
        open();
        assertEquals(View.VISIBLE, kitchen.tabIndicator.getVisibility());
        assertEquals(View.GONE, kitchen.progressBar.getVisibility());
        assertEquals(4, kitchen.pagerAdapter.getCount());
        assertEquals("食谱", ((TextView) tab(1)).getText().toString());
        assertEquals(10, page(0).itemAdapter.getCount());
        assertTrue("the reply's slides show above the rows", page(0).slideAdapter.getCount() > 0);
        KitchenItemFragment recipes = page(1);
        // row ends as the index of the last row titled 清蒸鱼, or -1 when none is, and getView below
        // would then fail.
        int row = -1;
        for (int i = 0; i < recipes.itemAdapter.getCount(); i++) {
            // Every row of the recipes page must be of type "2", so the page holds only its own
            // category.
            assertEquals("2", ((KitchenItem) recipes.itemAdapter.getItem(i)).getType());
            row = "清蒸鱼".equals(title(recipes, i)) ? i : row;
        }
        // A null convertView makes the adapter build a fresh row view for the checks.
        View view = recipes.itemAdapter.getView(row, null, recipes.listView);
        // The tags come out with a space after each one, so two tags read "粤菜 鱼 " with a trailing
        // space.
        assertEquals("粤菜 鱼 ", ((TextView) view.findViewById(R.id.ll_tips)).getText().toString());
        assertEquals("老饕", ((TextView) view.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("0", ((TextView) view.findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals("0", ((TextView) view.findViewById(R.id.tv_comments_num)).getText().toString());
    }

    @Test
    public void redDotGoesOutWhenTheReplyHasUnreadNotices() throws Exception {
        // The other account signs in first, so the comment posted below comes from it and not from
        // the account that reopens the screen.
        String other = KitchenStand.logIn("13800000002", "654321");
        open();
        Application app = RuntimeEnvironment.getApplication();
        // Broadcasts already recorded are skipped by the subList below, so only those sent while
        // reopening count.
        int before = shadowOf(app).getBroadcastIntents().size();
        // Posted with the other account's token. After the first account signs in again, reopening
        // the screen is expected to find an unread notice and send INTENT_RED_DOT.
        new PersonalCenterService().postComment(other, "2", "102", "5", "学会了", "0");
        KitchenStand.logIn("13800000001", "123456");
        open();
        boolean sent = false;
        for (Intent intent : shadowOf(app).getBroadcastIntents().subList(before, shadowOf(app).getBroadcastIntents().size())) {
            sent |= "INTENT_RED_DOT".equals(intent.getAction());
        }
        assertTrue(sent);
    }

    @Test
    public void pullDownRefreshesAndPullUpLoadsMore() {
        // As on a phone: out of touch mode setSelection(0) skips the slides, which take no taps.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        try {
            open();
            KitchenItemFragment first = page(0);
            ListView list = first.listView;
            // Scrolling to the last row first makes the upward drag a pull-up at the end of the
            // list.
            list.setSelection(list.getCount() - 1);
            idle();
            drag(list, 300, 100);
            // More than ten rows means the load-more appended a further page after the first ten.
            assertTrue(first.itemAdapter.getCount() > 10);
            list.setSelection(0);
            idle();
            drag(list, 20, 400);
            // Back to ten rows: the pull-down reload replaced the appended rows with the first
            // page.
            assertEquals(10, first.itemAdapter.getCount());
        } finally {
            // Restored in finally so a failed assertion still leaves touch mode off.
            ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        }
    }

    @Test
    public void filterPopupReloadsTheListsByCategory() {
        open();
        // The first tap selects the recipes tab, which then shows a right-hand drawable; a second
        // tap on the selected tab opens the popup.
        tab(1).performClick();
        idle();
        assertNotNull(((TextView) tab(1)).getCompoundDrawables()[2]);
        tab(1).performClick();
        assertTrue(kitchen.popup.isShowing());
        ListView left = (ListView) kitchen.popup.getContentView().findViewById(R.id.lv_left);
        ListView right = (ListView) kitchen.popup.getContentView().findViewById(R.id.lv_right);
        // Picking position 1 on the left fills the right list with two entries. Picking the first
        // of those closes the popup and reloads page 1 to a single row.
        left.performItemClick(left, 1, 1);
        assertEquals(2, right.getAdapter().getCount());
        right.performItemClick(right, 0, 0);
        idle();
        assertFalse(kitchen.popup.isShowing());
        assertEquals(1, page(1).itemAdapter.getCount());
        assertEquals("全麦面包", title(page(1), 0));
    }

    @Test
    public void rowsOpenTheScreenOfTheirType() {
        open();
        KitchenItemFragment first = page(0);
        ListView list = first.listView;
        // List positions count header views such as the slides, so adapter item i sits at position
        // header + i.
        int header = list.getHeaderViewsCount();
        String types = "";
        for (int i = 0; i < first.itemAdapter.getCount(); i++) {
            KitchenItem item = (KitchenItem) first.itemAdapter.getItem(i);
            list.performItemClick(list, header + i, 0);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Type "3" must open the share screen, "1" the product details, and any other type the
            // article screen, each with ID and TYPE extras.
            String screen = "3".equals(item.getType()) ? ShareInfoActivity.class.getName()
                    : "1".equals(item.getType()) ? ChestDetailsActivity.class.getName() : KitchenInfoActivity.class.getName();
            assertEquals(screen, next.getComponent().getClassName());
            assertEquals(item.getId(), next.getStringExtra("ID"));
            assertEquals(item.getType(), next.getStringExtra("TYPE"));
            // types collects each row's type so the check below can see that the first page mixes
            // all three kinds.
            types += item.getType();
        }
        // a share, the product 主厨刀 and recipes
        assertTrue(types, types.contains("3") && types.contains("1") && types.contains("2"));
    }
}
