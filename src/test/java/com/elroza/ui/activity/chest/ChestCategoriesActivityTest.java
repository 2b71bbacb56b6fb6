/*
 * Robolectric tests for two screens, both fed by StubServer data: a category's ranking
 * (ChestCategoriesActivity) and the filtered product list (ProductsCategoriesActivity). The
 * ranking test opens category "1" from intent extras and checks its rows and badges. It then pulls
 * to reload, follows a row and the tips link, and finally pulls again while offline. The
 * product-list test narrows the rows with the type, filter and brand popups, then opens a product
 * and pulls while offline. The helpers build ranking rows, find a row by title and fake a pull
 * gesture; each action is followed by an idle before asserting. Going offline lasts until the test
 * ends, so both tests check it last.
 */
package com.elroza.ui.activity.chest;

import static com.elroza.ui.ListsTestSupport.clickRow;
import static com.elroza.ui.ListsTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.ChestItem;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.view.xlistview.XListView;

import backend.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A category's ranking, and the product list with its three popups. */
@RunWith(RobolectricTestRunner.class)
public class ChestCategoriesActivityTest {

    /** A ranking row as the list draws it. */
    static View row(ChestCategoriesActivity activity, int position) {
        // Passing a null convertView makes the adapter build a new row each call, so a position
        // can be checked even when the list has not laid it out.
        return activity.categoryAdapter.getView(position, null, activity.listView);
    }

    static int badge(View row) {
        // Robolectric's drawable shadow gives the resource id the tv view's background was created
        // from, which the test compares with R.drawable ids.
        return shadowOf(row.findViewById(R.id.tv).getBackground()).getCreatedFromResId();
    }

    static int position(ListView list, String title) {
        // The scan uses the ListView's own adapter, so the index it returns counts whatever rows
        // that adapter places first and can go straight to clickRow; entries that are not
        // ChestItem are skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ChestItem && title.equals(((ChestItem) item).getTitle())) {
                return i;
            }
        }
        // -1 means no ChestItem in the list has that title.
        return -1;
    }

    static void dragDown(XListView list) {
        // Scrolls back to the top first, since a pull only starts from the first row;
        // canScrollList(-1) stays true while content lies above.
        while (list.canScrollList(-1)) {
            list.scrollListBy(-list.getHeight());
        }
        // The gesture is DOWN at y=20, then ten MOVEs 200 ms apart and 38 px lower each, reaching
        // y=400 at t+2000 ms, then UP at y=400 at t+2200 ms: a slow 380 px drag down.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 50, 20 + 38 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2200, MotionEvent.ACTION_UP, 50, 400, 0));
        // Three seconds of main-looper time are run so that the work the release posts gets to run
        // before the caller idles.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void rankingShowsTheCategoryWithBadgesAndLeadsToItsProducts() throws Exception {
        ListsTestSupport.start();
        // The server is reset after start so the test sees its starting data, whatever an earlier
        // test wrote.
        StubServer.reset();
        // ID picks the category to load, and TITLE is what the header must show.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChestCategoriesActivity.class)
                .putExtra("ID", "1").putExtra("TITLE", "厨具");
        ChestCategoriesActivity activity = Robolectric.buildActivity(ChestCategoriesActivity.class, open).setup().get();
        idle();

        assertEquals("厨具", ((TextView) activity.findViewById(R.id.head_mid)).getText().toString());
        // 铸铁炖锅, 烘焙烤盘 and 主厨刀 are in 厨具, with the gold, silver and copper badges
        assertEquals(3, activity.categoryAdapter.getCount());
        // Only rows 0 and 2 are checked here; row 2 is also checked by its title, which ties the
        // copper badge to the third place.
        assertEquals(R.drawable.icon_gold_1, badge(row(activity, 0)));
        assertEquals(R.drawable.icon_copper, badge(row(activity, 2)));
        assertEquals("主厨刀", ((TextView) row(activity, 2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, activity.slideAdapter.getCount());

        // a pull reloads the same rows instead of adding them again
        dragDown(activity.listView);
        idle();
        // Still 3 after the pull: the reload replaced the adapter's rows instead of appending
        // them.
        assertEquals(3, activity.categoryAdapter.getCount());

        // The row is found by title, so the click does not depend on where the list puts that
        // item.
        clickRow(activity.listView, position(activity.listView, "主厨刀"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChestDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The details intent carries the item's ID "304" and TYPE "1".
        assertEquals("304", detail.getStringExtra("ID"));
        assertEquals("1", detail.getStringExtra("TYPE"));

        activity.findViewById(R.id.tv_tips).performClick();
        Intent products = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductsCategoriesActivity.class.getName(), products.getComponent().getClassName());
        // The captured intent is built into a real activity to check that the product list it
        // opens loads its 3 rows.
        ProductsCategoriesActivity list = Robolectric.buildActivity(ProductsCategoriesActivity.class, products).setup().get();
        idle();
        assertEquals(3, list.adapter.getCount());

        // a reload that fails keeps the rows and says why
        ChestDetailsActivityTest.offline();
        // With no network this pull fails: the toast gives the reason and the 3 rows stay.
        dragDown(activity.listView);
        idle();
        assertEquals("无可用的网络连接,请修改网络连接属性!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.categoryAdapter.getCount());
    }

    /** Taps a row of the open popup's left or right list. */
    static void pick(ProductsCategoriesActivity activity, int list, int position) {
        // The popup's content view holds both lists; R.id.lv_left or R.id.lv_right picks which one
        // is tapped, and the idle lets the reload a pick starts finish.
        clickRow((ListView) activity.popupWindow.getContentView().findViewById(list), position);
        idle();
    }

    @Test
    public void productListReloadsForTypeFilterAndBrandAndOpensAProduct() throws Exception {
        ListsTestSupport.start();
        // Started without extras, so the list first loads unfiltered and holds 4 rows.
        ProductsCategoriesActivity activity = Robolectric.buildActivity(ProductsCategoriesActivity.class).setup().get();
        idle();
        assertEquals(4, activity.adapter.getCount());

        // 厨具 is chosen at first; its 锅具 holds 铸铁炖锅 and 烘焙烤盘
        activity.typeButton.performClick();
        // The type popup's right list holds the 2 entries of the type chosen at first.
        assertEquals(2, ((ListView) activity.popupWindow.getContentView().findViewById(R.id.lv_right)).getCount());
        pick(activity, R.id.lv_right, 0);
        assertEquals("锅具", activity.typeButton.getText().toString());
        assertEquals(2, activity.adapter.getCount());
        // A pick closes the popup as well as relabelling the button and reloading.
        assertEquals(false, activity.popupWindow.isShowing());

        activity.filterButton.performClick();
        // Entry 1 of the filter's right list sets the button text asserted next and leaves one
        // row.
        pick(activity, R.id.lv_right, 1);
        assertEquals("100元以上", activity.filterButton.getText().toString());
        assertEquals(1, activity.adapter.getCount());
        assertEquals("铸铁炖锅", ListsTestSupport.rowText(activity.refreshList.getRefreshableView(), 0, R.id.tv_title));
        // the filter stays for the next reload
        ListsTestSupport.pull(activity.refreshList, true);
        // Still 1 row after a pull, so the filter is sent again with the reload.
        assertEquals(1, activity.adapter.getCount());

        // letter B holds Bakely and Blade, neither with a pot over 100
        activity.brandButton.performClick();
        // The brand popup has two levels: the left list picks a letter (index 1 here), and the
        // right list then picks a brand under it.
        pick(activity, R.id.lv_left, 1);
        pick(activity, R.id.lv_right, 0);
        assertEquals("Bakely", activity.brandButton.getText().toString());
        // No rows, because the brand is applied together with the type and filter already chosen.
        assertEquals(0, activity.adapter.getCount());
        activity.brandButton.performClick();
        // Letter 0 and its first brand give back the one pot.
        pick(activity, R.id.lv_left, 0);
        pick(activity, R.id.lv_right, 0);
        assertEquals("Acme", activity.brandButton.getText().toString());
        assertEquals(1, activity.adapter.getCount());

        clickRow(activity.refreshList.getRefreshableView(), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChestDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The product row opens details with its ID "301".
        assertEquals("301", detail.getStringExtra("ID"));

        ChestDetailsActivityTest.offline();
        // An offline pull leaves the one row in place and shows the reason in a toast.
        ListsTestSupport.pull(activity.refreshList, true);
        assertEquals("无可用的网络连接,请修改网络连接属性!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.adapter.getCount());
    }
}
