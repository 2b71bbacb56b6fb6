/*
 * Opens MainActivity signed in as the second test account, switches to the mine tab and checks its
 * header, the share rows, and the likes tab with its pulls. It also checks that an INTENT_RELOGIN
 * broadcast reloads the tab for another user. setUp finds the fragment by the pager tag for
 * position 2 after the rb_mine click, then reads the list inside the pull-to-refresh wrapper.
 */
package com.elroza.ui.fragment.mine;

import static com.elroza.ui.ListsTestSupport.clickRow;
import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.pull;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elroza.R;
import com.elroza.core.ServiceLocator;
import com.elroza.model.result.ApiResult;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.activity.MainActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineListFragmentTest {

    MainActivity activity;
    MineListFragment fragment;
    ListView list;

    /** The main screen's mine tab, signed in as 老饕 (user 2). */
    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        ListsTestSupport.login("13800000002", "654321");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.rb_mine).performClick();
        idle();
        // Position 2 of the main pager holds the mine tab; the tag lookup gives null if the pager
        // has not created that page.
        fragment = (MineListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_main_viewpager + ":2");
        list = fragment.refreshList.getRefreshableView();
    }

    @Test
    public void ownPageShowsHeaderAndSharesWhoseRowsOpen() {
        assertEquals("老饕", fragment.nickNameView.getText().toString());
        // Positions 0 and 1 are header rows, so row 2 is the first share, and the share count must
        // equal the adapter count minus two.
        assertEquals("周末的早午餐", rowText(list, 2, R.id.tv_title));
        assertEquals(String.valueOf(list.getAdapter().getCount() - 2), fragment.shareNumView.getText().toString());
        clickRow(list, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareInfoActivity.class.getName(), opened.getComponent().getClassName());
        // 201 is the expected id of the share in row 2, passed as the ID extra.
        assertEquals("201", opened.getStringExtra("ID"));
    }

    @Test
    public void likesTabAndPullsReload() {
        fragment.rootView.findViewById(R.id.rb_title_like).performClick();
        idle();
        // The likes tab switches sortType to "2", and its first row is then a liked item rather
        // than an own share.
        assertEquals("2", fragment.sortType);
        assertEquals("第一次做面包", rowText(list, 2, R.id.tv_title));
        pull(fragment.refreshList, true);
        pull(fragment.refreshList, false);
        // After a pull down and a pull up, the page size reads 50 and the first row is unchanged,
        // so neither reload reordered the likes.
        assertEquals(50, fragment.pageSize);
        assertEquals("第一次做面包", rowText(list, 2, R.id.tv_title));
    }

    @Test
    public void reloginReloadsTheTab() throws Exception {
        // as the login screens announce 小厨's (user 1) sign-in
        ApiResult chef = ServiceLocator.getInstance().getAccountApi().login("13800000001", "123456");
        // setPackage keeps the broadcast within this app's receivers.
        activity.sendBroadcast(new Intent("INTENT_RELOGIN").setPackage(activity.getPackageName())
                .putExtra("loginResponse", chef));
        idle();
        assertEquals("小厨", fragment.nickNameView.getText().toString());
    }
}
