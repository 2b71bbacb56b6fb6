/*
 * Opens the product picker and checks its list paging, keyword search, category and brand filters,
 * and the result it returns. The list lives inside a pull-to-refresh wrapper, so the helpers reach
 * the inner ListView and read each row as Attributes. Filters are picked from a popup with a left
 * group list and a right child list; each click settles so the filtered list has loaded before the
 * asserts. Picking a row returns that product with RESULT_OK, and closing returns no intent.
 */
package com.elroza.ui.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.Attributes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The product picker on getShareProduct (products 301-304 of the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ShareProductActivityTest {

    @Before
    public void setUp() throws Exception {
        ShareTests.start();
    }

    /** Opened as the editor's product button opens it. */
    private static ShareProductActivity openPicker() {
        // launch settles after setup, so the first page is already in the list.
        return ShareTests.launch(ShareProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareProductActivity.class));
    }

    private static ListView list(ShareProductActivity picker) {
        // The rows are in the wrapper's inner ListView, not in the wrapper itself.
        return picker.refreshListView.getRefreshableView();
    }

    private static String title(ShareProductActivity picker, int position) {
        return ((Attributes) list(picker).getAdapter().getItem(position)).getTitle();
    }

    /** Picks row `position` of the popup's left or right list. */
    private static void popupClick(ShareProductActivity picker, int listId, int position) {
        ((ListView) picker.popupWindow.getContentView().findViewById(listId)).performItemClick(null, position, 0);
        // The popup click starts a filtered reload, and settle lets its reply fill the list.
        ShareTests.settle();
    }

    @Test
    public void listPagesOnPullAndSearchesByKeyword() {
        ShareProductActivity picker = openPicker();
        assertEquals(4, list(picker).getAdapter().getCount());
        TextView author = list(picker).getAdapter().getView(0, null, list(picker)).findViewById(R.id.tv_author);
        assertEquals("Acme", author.getText().toString());
        // The first load asks for 20 rows.
        assertEquals(20, picker.pageSize);

        // a pull up past the end loads again, 10 rows more, without repeating rows
        list(picker).scrollListBy(1000);
        // After scrolling to the end, a 300-pixel upward drag (y 400 to 100) triggers the pull-up
        // load.
        picker.refreshListView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        picker.refreshListView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        ShareTests.settle();
        // The page size grows by 10, from 20 to 30, and the list still has 4 rows, so the reload
        // replaces the rows instead of appending them.
        assertEquals(30, picker.pageSize);
        assertEquals(4, list(picker).getAdapter().getCount());

        ((EditText) picker.findViewById(R.id.tv_search)).setText("刀");
        // Both the press and the release of Enter are sent; the page size rises only once, from 30
        // to 40, so only one of them searches.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShareTests.settle();
        assertEquals(40, picker.pageSize);   // one search for the press and release
        assertEquals(1, list(picker).getAdapter().getCount());
        assertEquals("主厨刀", title(picker, 0));
    }

    @Test
    public void categoryFilterFromTheFirstTab() {
        ShareProductActivity picker = openPicker();
        picker.findViewById(R.id.rb_1).performClick();
        // The first tab opens the popup; with no group picked, the right list shows the first
        // group's children.
        assertTrue(picker.popupWindow.isShowing());
        popupClick(picker, R.id.lv_right, 1);   // 厨具 > 刀具
        // The tab's label becomes the picked child's name.
        assertEquals("刀具", ((TextView) picker.findViewById(R.id.rb_1)).getText().toString());
        assertEquals(1, list(picker).getAdapter().getCount());
        assertEquals("主厨刀", title(picker, 0));

        picker.findViewById(R.id.rb_1).performClick();
        // Picking left row 1 switches the children shown on the right before a child is picked.
        popupClick(picker, R.id.lv_left, 1);    // 食材
        popupClick(picker, R.id.lv_right, 0);   // 调料
        assertEquals("郫县豆瓣", title(picker, 0));

        // opened again, it marks the group whose children it shows
        picker.findViewById(R.id.rb_1).performClick();
        ListView groups = picker.popupWindow.getContentView().findViewById(R.id.lv_left);
        View food = groups.getAdapter().getView(1, null, groups).findViewById(R.id.title);
        // Reopened, the popup marks group row 1, the one last picked, with select_background.
        assertEquals(picker.getResources().getColor(R.color.select_background), ((ColorDrawable) food.getBackground()).getColor());
    }

    @Test
    public void brandFilterFromTheSecondTab() {
        ShareProductActivity picker = openPicker();
        picker.findViewById(R.id.rb_2).performClick();
        // The brand tab uses the same two-list popup: left row 1 is a letter group and right row 0
        // is a brand.
        popupClick(picker, R.id.lv_left, 1);    // B
        popupClick(picker, R.id.lv_right, 0);   // Bakely
        assertEquals("Bakely", ((TextView) picker.findViewById(R.id.rb_2)).getText().toString());
        assertEquals(1, list(picker).getAdapter().getCount());
        assertEquals("烘焙烤盘", title(picker, 0));
    }

    @Test
    public void pickReturnsTheProductAndCloseReturnsNothing() {
        ShareProductActivity picker = openPicker();
        // Row 3 is product 304, and picking it finishes the picker with that product under
        // "PRODUCT".
        list(picker).performItemClick(null, 3, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Attributes picked = (Attributes) shadowOf(picker).getResultIntent().getSerializableExtra("PRODUCT");
        assertEquals("304", picked.getId());
        assertEquals("主厨刀", picked.getTitle());

        ShareProductActivity closed = openPicker();
        closed.findViewById(R.id.left_view).performClick();
        assertTrue(closed.isFinishing());
        // The left header button finishes the picker with no result intent.
        assertNull(shadowOf(closed).getResultIntent());
    }
}
