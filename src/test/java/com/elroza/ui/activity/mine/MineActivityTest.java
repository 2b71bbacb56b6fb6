/*
 * Checks MineActivity opened on another user's page: header, shares and likes lists, paging,
 * follow toggling and row recycling. setUp logs in through ListsTestSupport, opens the page with
 * the user_id and html extras and idles until the loads finish. Every test then works on the
 * ListView inside activity.refreshListView. That list carries two header views before its data
 * rows, so data positions start at 2. Follow changes are checked by pulling to refresh and reading
 * the fans count again.
 */
package com.elroza.ui.activity.mine;

import static com.elroza.ui.ListsTestSupport.clickRow;
import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.pull;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elroza.R;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.activity.share.ShareInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    /**
     * Set in setUp; tests read its package-visible fields directly instead of looking views up by
     * id.
     */
    MineActivity activity;
    ListView list;

    /** 老饕 (user 2) opens 小厨's page (user 1) from one of his shares, as ShareInfoMineListener does. */
    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        ListsTestSupport.login("13800000002", "654321");
        // user_id "1" is a different account from the one logged in, which lets following succeed;
        // followFailureLeavesTheLabelAndShowsTheMessage logs in as user 1 to reach the self-follow
        // case.
        activity = Robolectric.buildActivity(MineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)
                        .putExtra("user_id", "1").putExtra("html", "0")).setup().get();
        idle();
        // getRefreshableView returns the ListView wrapped by the pull-to-refresh view, where
        // adapter positions and clicks apply.
        list = activity.refreshListView.getRefreshableView();
    }

    @Test
    public void anotherUsersPageShowsHeaderAndListsWhoseRowsOpen() {
        assertEquals("小厨", activity.nickNameView.getText().toString());
        // rows follow the two header views
        assertEquals("第一次做面包", rowText(list, 2, R.id.tv_title));
        // The share count in the header equals the adapter count less the two header views, e.g. 3
        // for an adapter of 5.
        assertEquals(String.valueOf(list.getAdapter().getCount() - 2), activity.shareNumView.getText().toString());
        clickRow(list, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareInfoActivity.class.getName(), opened.getComponent().getClassName());
        // Row 2 is the first share, and its id travels in the ID extra of the started
        // ShareInfoActivity.
        assertEquals("202", opened.getStringExtra("ID"));

        activity.findViewById(R.id.rb_title_like).performClick();
        idle();
        // Switching to the likes tab sets listType to "2" and reloads the list, whose first data
        // row is then a liked item.
        assertEquals("2", activity.listType);
        assertEquals("红烧肉", rowText(list, 2, R.id.tv_title));
        // false asks for more rather than a refresh; after one load-more pageSize stands at 40.
        pull(activity.refreshListView, false);
        assertEquals(40, activity.pageSize);

        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerRowsTakeNoTaps() {
        // the list passes a tap on to its listener only at enabled positions
        assertFalse(list.getAdapter().isEnabled(0));
        assertFalse(list.getAdapter().isEnabled(1));
    }

    @Test
    public void followAndUnfollowFlipTheLabelAndTheFansCount() {
        String fans = activity.fansNumView.getText().toString();
        // performClick on the CheckBox toggles it and fires its handler; idle lets the reply
        // update label and toast.
        activity.followCheckBox.performClick();
        idle();
        assertEquals("已关注", activity.followCheckBox.getText().toString());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // true refreshes from the start, reloading the header so the fans count can be compared.
        pull(activity.refreshListView, true);
        assertEquals(String.valueOf(Integer.parseInt(fans) + 1), activity.fansNumView.getText().toString());

        // The second click reverses the follow, and the count returns to the value captured at the
        // start, e.g. 5 to 6 and back to 5.
        activity.followCheckBox.performClick();
        idle();
        assertEquals("+ 关注", activity.followCheckBox.getText().toString());
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        pull(activity.refreshListView, true);
        assertEquals(fans, activity.fansNumView.getText().toString());
    }

    @Test
    public void followFailureLeavesTheLabelAndShowsTheMessage() throws Exception {
        // Logging in as user 1 turns this into a follow of one's own page, which the server
        // refuses.
        ListsTestSupport.login("13800000001", "123456");
        activity.followCheckBox.performClick();
        idle();
        assertEquals("+ 关注", activity.followCheckBox.getText().toString());
        // performClick toggled the box, yet it is unchecked after the refusal, so a failed follow
        // leaves no checked state behind.
        assertFalse(activity.followCheckBox.isChecked());
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecycledRowShowsNoTagsForAnItemWithout() {
        activity.findViewById(R.id.rb_title_like).performClick();
        idle();
        // 红烧肉 carries two tags, the liked product 铸铁炖锅 none
        android.view.View row = list.getAdapter().getView(2, null, list);
        // The first call builds a fresh row for the tagged share; position 3 then reuses it as
        // convertView, as the ListView does while scrolling.
        row = list.getAdapter().getView(3, row, list);
        assertEquals("铸铁炖锅", ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The tag text must be cleared for an item without tags, or the recycled row would keep
        // the previous item's tags.
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.tv_tips)).getText().toString());
    }
}
