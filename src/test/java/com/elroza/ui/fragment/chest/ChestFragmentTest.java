/*
 * Mounts a ChestFragment in a bare FragmentActivity under Robolectric and checks, in one pass,
 * four things: its category grid, the product list under two header rows, a pull that raises the
 * static limit, and the floating title after scrolling. It then checks the two taps that start
 * other activities. Shared state is reset first through ListsTestSupport.start and
 * StubServer.reset. Touch mode is switched on for the test and back off in the @After method.
 */
package com.elroza.ui.fragment.chest;

import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.pull;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.elroza.R;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.activity.chest.ChestCategoriesActivity;
import com.elroza.ui.activity.chest.ProductsCategoriesActivity;

import backend.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

/** The chest tab's home against the backend stand-in (2 categories, 4 products). */
@RunWith(RobolectricTestRunner.class)
public class ChestFragmentTest {

    @After
    public void leaveTouchMode() {
        // Runs after the test even when an assertion fails, so the touch mode switched on in the
        // test does not outlast it.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
    }

    @Test
    public void homeShowsCategoriesAndHotProductsAndOpensTheirScreens() throws Exception {
        ListsTestSupport.start();
        StubServer.reset();
        // as on a phone, where the list is touched rather than driven by keys
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ChestFragment chest = new ChestFragment();
        // commit() only queues the transaction on the main looper, so the fragment has no views
        // before idle() is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chest).commit();
        idle();

        GridView grid = (GridView) chest.rootView.findViewById(R.id.gv_type);
        assertEquals(2, grid.getAdapter().getCount());
        ListView list = chest.refreshList.getRefreshableView();
        // two header rows, which take no taps, then the four products
        assertEquals(6, list.getAdapter().getCount());
        assertFalse(list.getAdapter().isEnabled(1));
        // Positions 0 and 1 are the header rows, so position 2 is the first product, and every row
        // check reads row 2.
        assertEquals("铸铁炖锅", rowText(list, 2, R.id.tv_title));
        assertEquals("Acme", rowText(list, 2, R.id.tv_author));
        assertEquals("399", rowText(list, 2, R.id.tv_price));
        assertEquals("1", rowText(list, 2, R.id.tv_comments_num));

        // each load asks for ten rows more; a pull reloads with the larger limit
        int limit = ChestFragment.limit;
        // limit is static, so it keeps whatever value earlier loads left; that is why it is read
        // before the pull. The count stays 6 because all four products already showed under the
        // old limit.
        pull(chest.refreshList, true);
        assertEquals(limit + 10, ChestFragment.limit);
        assertEquals(6, list.getAdapter().getCount());

        // the floating title shows once the list is scrolled past its headers
        assertEquals(View.INVISIBLE, chest.titleView.getVisibility());
        // Position 4 is the third product, past both headers, so the list has scrolled beyond
        // them.
        list.setSelection(4);
        idle();
        assertEquals(View.VISIBLE, chest.titleView.getVisibility());

        // Position 0 is the first category; the ID and TITLE extras checked next are the ones the
        // started intent must carry for it.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent ranking = shadowOf(host).getNextStartedActivity();
        assertEquals(ChestCategoriesActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("1", ranking.getStringExtra("ID"));
        assertEquals("厨具", ranking.getStringExtra("TITLE"));
        // The tips view is a separate target from the grid; it opens the products-categories
        // screen, and its extras are not checked.
        chest.rootView.findViewById(R.id.tv_tips).performClick();
        assertEquals(ProductsCategoriesActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
