/*
 * Checks SearchsActivity, which has a single result list and a radio group. Pressing Enter fills
 * the list for the typed keyword, and the radio group switches the search type and reruns the
 * search. Rows open a share, article or product screen depending on what they hold. Pulling the
 * list either way grows the page size by ten and reloads. A blank keyword searches nothing, and a
 * type tap without a keyword shows an alert. ListsTestSupport resets StubServer and runs
 * AsyncTasks inline before each test, and idle() lets the loaded results reach the list.
 */
package com.elroza.ui.activity;

import static com.elroza.ui.ListsTestSupport.clickRow;
import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.pull;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.elroza.R;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchsActivityTest {

    SearchsActivity activity;
    ListView list;

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        activity = Robolectric.buildActivity(SearchsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchsActivity.class)).setup().get();
        // The pull-to-refresh wrapper's inner ListView, from which the tests read rows and which
        // they tap.
        list = activity.resultList.getRefreshableView();
    }

    private void enter(String text) {
        activity.searchInput.setText(text);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Both halves of the key press are sent here, not just the key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void enterSearchesArticlesAndARowOpensItsPage() {
        enter("烘焙");
        // 第一次做面包 (share 202), 全麦面包 (104) and 戚风蛋糕 (105) carry the tag
        assertEquals(3, list.getAdapter().getCount());
        // The spinner is hidden once results arrive, and the first load asks for 20 rows.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(20, activity.pageSize);
        assertEquals("第一次做面包", rowText(list, 0, R.id.tv_kitchen_title));
        // A single tag is still followed by a space.
        assertEquals("烘焙 ", rowText(list, 0, R.id.tv_tips));

        clickRow(list, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareInfoActivity.class.getName(), share.getComponent().getClassName());
        // Row 0 is a share, so it opens the share screen with only its ID. Row 1 is an article, so
        // it opens the article screen with both ID and TITLE.
        assertEquals("202", share.getStringExtra("ID"));
        clickRow(list, 1);
        Intent kitchen = shadowOf(activity).getNextStartedActivity();
        assertEquals(KitchenInfoActivity.class.getName(), kitchen.getComponent().getClassName());
        assertEquals("104", kitchen.getStringExtra("ID"));
        assertEquals("全麦面包", kitchen.getStringExtra("TITLE"));
    }

    @Test
    public void typeTabsRerunTheSearchAndProductRowsOpenTheProduct() {
        enter("锅");
        assertEquals("如何挑锅", rowText(list, 0, R.id.tv_kitchen_title));

        // The second type button switches to products, type "2", and reruns the same keyword.
        // Product rows fill tv_title instead of tv_kitchen_title.
        activity.typeGroup.getChildAt(1).performClick();
        idle();
        assertEquals("2", activity.searchType);
        assertEquals("铸铁炖锅", rowText(list, 0, R.id.tv_title));
        clickRow(list, 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChestDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("301", product.getStringExtra("ID"));

        // Switching back to the first type brings the article rows back.
        activity.typeGroup.getChildAt(0).performClick();
        idle();
        assertEquals("如何挑锅", rowText(list, 0, R.id.tv_kitchen_title));
    }

    @Test
    public void oneTypeButtonIsCheckedTheOneOfTheType() {
        enter("锅");
        RadioButton kitchen = (RadioButton) activity.typeGroup.getChildAt(0);
        RadioButton chest = (RadioButton) activity.typeGroup.getChildAt(1);
        chest.performClick();
        // Checking one button unchecks the other, and the first button maps to type "1".
        assertFalse(kitchen.isChecked());
        kitchen.performClick();
        assertEquals("1", activity.searchType);
        assertTrue(kitchen.isChecked());
        assertFalse(chest.isChecked());
    }

    @Test
    public void pullingRerunsWithTenMoreRows() {
        enter("鸡");
        // Each pull, whether down from the top or up from the bottom, adds 10 to the page size
        // before reloading: 20, then 30, then 40. The list still holds two rows after both pulls.
        assertEquals(20, activity.pageSize);
        pull(activity.resultList, true);
        assertEquals(30, activity.pageSize);
        pull(activity.resultList, false);
        assertEquals(40, activity.pageSize);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aTypeTabWithoutKeywordAlertsAndBlankEnterSearchesNothing() {
        enter("   ");
        // Whitespace-only input is not taken as a keyword, so no search is run.
        assertNull(activity.keyword);
        assertEquals(0, list.getAdapter().getCount());

        activity.typeGroup.getChildAt(1).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("搜索关键字不能为空", shadowOf(alert).getMessage().toString());
        // After the alert, the type stays at "1" instead of switching.
        assertEquals("1", activity.searchType);
    }

    @Test
    public void backClosesTheScreen() {
        activity.findViewById(R.id.left_view).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecycledArticleRowShowsNoTagsForAShareWithout() throws Exception {
        // 老饕 publishes a share without tags, as the share editor sends it
        String token = ListsTestSupport.login("13800000002", "654321");
        // The share is posted with the login token and a title but no tag parameters.
        new com.elroza.net.HttpRequestBuilder().setUrl("https://www.share-app.example/a/api.php/Api/ClientShare/upload")
                .setPriority(com.elroza.net.HttpRequestBuilder.ConnectPriority.High).setUseSslClient(true)
                .addParam("title", "早餐随手记").addParam("token_id", token).setResponseHandler(response -> { }).post();
        enter("早餐");
        // row 1 is 周末的早午餐 with its tags, row 0 the new share
        View row = list.getAdapter().getView(1, null, list);
        row = list.getAdapter().getView(0, row, list);
        assertEquals("早餐随手记", ((android.widget.TextView) row.findViewById(R.id.tv_kitchen_title)).getText().toString());
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.tv_tips)).getText().toString());
    }
}
