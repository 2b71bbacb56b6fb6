package com.elroza.ui.activity;

import static com.elroza.ui.ListsTestSupport.clickRow;
import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.elroza.R;
import com.elroza.ui.ListsTestSupport;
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
        activity.searchInput.setText("豆腐");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals("", activity.searchInput.getText().toString());

        ListView list = ((PullToRefreshListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView()
                .findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("麻婆豆腐", rowText(list, 0, R.id.tv_title));

        clickRow(list, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(KitchenInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("ID"));

        activity.findViewById(R.id.left_view).performClick();
        assertTrue(activity.isFinishing());
    }
}
