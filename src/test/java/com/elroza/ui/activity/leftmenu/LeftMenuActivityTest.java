/*
 * Opens LeftMenuActivity at several drawer positions against the stub server. It checks the rows
 * each list shows, where a tapped row leads, the follow button on following rows, paging on pulls
 * and the signed-out case. The POSITION extra picks the list: the tests use 0 for shares, 2 for
 * seen, 3 for liked and 4 for following. Requests run inline and are delivered by idle(), so rows
 * exist as soon as open returns.
 */
package com.elroza.ui.activity.leftmenu;

import static com.elroza.ui.ListsTestSupport.clickRow;
import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.pull;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.elroza.R;
import com.elroza.core.ServiceLocator;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    /** Opens the drawer entry at this position, as MenuItemClickListener does. */
    private LeftMenuActivity<?> open(int position) {
        LeftMenuActivity<?> activity = Robolectric.buildActivity(LeftMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeftMenuActivity.class).putExtra("POSITION", position))
                .setup().get();
        idle();
        return activity;
    }

    /** Taps the row and gives the intent it started. */
    private Intent tap(LeftMenuActivity<?> activity, int row) {
        // getNextStartedActivity gives null when the tap starts nothing, which the following-list
        // test relies on.
        clickRow(activity.listView.getRefreshableView(), row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sharesSeenAndLikedListsOpenTheirRowsByType() throws Exception {
        String token = ListsTestSupport.login("13800000002", "654321");
        // A signed-in detail request is made before any list opens, so whatever it records on the
        // server is already there when the lists load.
        ServiceLocator.getInstance().getKitchenApi().getKitchenInfo("2", "103", "1", "10", token);

        LeftMenuActivity<?> shares = open(0);
        ListView list = shares.listView.getRefreshableView();
        assertEquals("周末的早午餐", rowText(list, 0, R.id.tv_title));
        // Tags are joined each followed by a space, so the text keeps a trailing space.
        assertEquals("早餐 家常 ", rowText(list, 0, R.id.tv_tips));
        // Rows open by their own type: share rows open ShareInfoActivity with their id, the seen
        // recipe opens KitchenInfoActivity, and the liked list here holds a share.
        Intent mine = tap(shares, 0);
        assertEquals(ShareInfoActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("201", mine.getStringExtra("ID"));

        LeftMenuActivity<?> seen = open(2);
        assertEquals("白切鸡", rowText(seen.listView.getRefreshableView(), 0, R.id.tv_title));
        assertEquals(KitchenInfoActivity.class.getName(), tap(seen, 0).getComponent().getClassName());

        LeftMenuActivity<?> liked = open(3);
        assertEquals("第一次做面包", rowText(liked.listView.getRefreshableView(), 0, R.id.tv_title));
        Intent share = tap(liked, 0);
        assertEquals(ShareInfoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("202", share.getStringExtra("ID"));
    }

    @Test
    public void followingRowsUnfollowAndFollowAgain() throws Exception {
        ListsTestSupport.login("13800000001", "123456");
        LeftMenuActivity<?> following = open(4);
        ListView list = following.listView.getRefreshableView();
        assertEquals("老饕", rowText(list, 0, R.id.title));
        // The follow button sits inside the row view; each tap flips its label and shows the
        // matching toast once idle() delivers the reply.
        Button button = (Button) list.getChildAt(0).findViewById(R.id.button);
        assertEquals("已关注", button.getText().toString());

        button.performClick();
        idle();
        assertEquals("+ 关注", button.getText().toString());
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        button.performClick();
        idle();
        assertEquals("已关注", button.getText().toString());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnAFollowingRowsBodyOpensNothing() throws Exception {
        ListsTestSupport.login("13800000001", "123456");
        // On the following list only the button acts, so tapping the row body starts nothing and
        // tap returns null.
        assertNull(tap(open(4), 0));
    }

    @Test
    public void pullsReloadWithTenMoreRows() throws Exception {
        ListsTestSupport.login("13800000002", "654321");
        LeftMenuActivity<?> liked = open(3);
        // pageSize is static and shared, so its value is read first. The pull down and the pull up
        // each add 10, ending 20 higher, while the liked list still holds one row.
        int size = LeftMenuActivity.pageSize;
        pull(liked.listView, true);
        pull(liked.listView, false);
        assertEquals(size + 20, LeftMenuActivity.pageSize);
        assertEquals(1, liked.listView.getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void withoutLoginTheListStaysEmptyAndTheMessageShows() throws Exception {
        // Clearing the stored token signs out, so the liked list stays empty and a toast asks the
        // user to sign in.
        ServiceLocator.getInstance().getPrefStore().tokenId().set("");
        LeftMenuActivity<?> liked = open(3);
        assertEquals(0, liked.listView.getRefreshableView().getAdapter().getCount());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
