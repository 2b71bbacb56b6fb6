/*
 * Checks SearchActivity's two result pages. Pressing Enter searches the typed keyword on the page
 * in view and clears the input. Rows show a title and tags, and tapping a row opens its detail
 * screen with an ID, plus a TITLE for products. Pages are found through the tags that ViewPager
 * fragments are given, and the left header view closes the screen.
 */
package com.elroza.ui.activity;

import static com.elroza.ui.ListsTestSupport.clickRow;
import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elroza.R;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void enterShowsTheKeywordsResultsInThePageOnScreenAndARowOpensIt() throws Exception {
        ListsTestSupport.start();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        ListView articles = enter(activity, "豆腐", 0);
        // The input is emptied once the search has run.
        assertEquals("", activity.searchInput.getText().toString());
        assertEquals(1, articles.getAdapter().getCount());
        assertEquals("麻婆豆腐", rowText(articles, 0, R.id.tv_kitchen_title));
        // Each tag is followed by a trailing space, including the last one.
        assertEquals("川菜 豆腐 ", rowText(articles, 0, R.id.tv_tips));
        clickRow(articles, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(KitchenInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("ID"));

        // the 百宝箱 tab: products
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1).performClick();
        ListView products = enter(activity, "锅", 1);
        assertEquals("铸铁炖锅", rowText(products, 0, R.id.tv_title));
        clickRow(products, 0);
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChestDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("301", opened.getStringExtra("ID"));
        // Product rows pass their title as well as their ID.
        assertEquals("铸铁炖锅", opened.getStringExtra("TITLE"));

        activity.findViewById(R.id.left_view).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Types the keyword, presses Enter and gives the list of the page at this index. */
    private ListView enter(SearchActivity activity, String keyword, int page) {
        activity.searchInput.setText(keyword);
        // Only the key-down of Enter is sent, and the assertions show it is enough to start the
        // search.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        // "android:switcher:<pager id>:<index>" is the tag FragmentPagerAdapter gives each page's
        // fragment, so it finds the fragment at this index.
        return ((PullToRefreshListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page).getView()
                .findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }
}
