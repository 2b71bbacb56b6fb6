/*
 * Drives the tag picker the way the share editor opens it, then checks which tags the editor gets
 * back. Setup builds the editor, taps its tag row, and launches the picker from the intent the
 * editor started for a result. The first test picks tags from the grid on both tabs, hits the
 * five-tag cap, removes one chosen tag, confirms, and hands the result back to the editor. The
 * second test checks the messages for a bad typed tag and for confirming with no tags, and checks
 * that an empty tag reply adds no tab.
 */
package com.elroza.ui.activity.share;

import static com.elroza.ui.activity.share.ShareTests.child;
import static com.elroza.ui.activity.share.ShareTests.dialogMessage;
import static com.elroza.ui.activity.share.ShareTests.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.ItemGroup;
import com.elroza.model.KeyValue;
import com.elroza.ui.activity.BaseActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tags from getTag, chosen by category tab, at most five. */
@RunWith(RobolectricTestRunner.class)
public class ShareAddTipsActivityTest {

    private ShareActivity editor;
    private ShareAddTipsActivity tips;

    @Before
    public void openTags() throws Exception {
        ShareTests.start();
        // SHARE_DRAFT is static, so it outlives each test's activities; clearing it keeps tags
        // from an earlier test out of the editor.
        BaseActivity.SHARE_DRAFT.clear();
        editor = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
        editor.findViewById(R.id.rl_tips).performClick();
        // The picker is built from the exact intent the editor started for a result, so it sees
        // the same extras.
        tips = child(editor, ShareAddTipsActivity.class);
    }

    /**
     * Reads the suggestion at a position in the grid, which shows only the current tab's tags.
     */
    private String suggestion(int position) {
        return ((KeyValue) tips.tipsGrid.getAdapter().getItem(position)).getValue();
    }

    /**
     * Typed tags go through the edit field and its add button, which has its own checks and
     * messages, separate from grid clicks.
     */
    private void type(String tag) {
        ((EditText) tips.findViewById(R.id.et_tips)).setText(tag);
        tips.findViewById(R.id.btn_edit_add).performClick();
    }

    @Test
    public void tagsAreChosenByTabAndReachTheEditor() {
        RadioGroup tabs = tips.findViewById(R.id.rg_tag);
        assertEquals(2, tabs.getChildCount());
        assertEquals("场合", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals("晚餐", suggestion(1));
        // Picks the first tab's rows 0 and 1; row 1 is 晚餐 and row 0 becomes the first chosen tag.
        tips.tipsGrid.performItemClick(null, 0, 0);
        tips.tipsGrid.performItemClick(null, 1, 0);

        tabs.getChildAt(1).performClick();
        assertTrue(((RadioButton) tabs.getChildAt(1)).isChecked());
        assertEquals("家常", suggestion(0));
        // The checked tab's text turns text_red.
        assertEquals(tips.getResources().getColor(R.color.text_red), ((RadioButton) tabs.getChildAt(1)).getCurrentTextColor());
        tips.tipsGrid.performItemClick(null, 0, 0);
        tips.tipsGrid.performItemClick(null, 1, 0);
        type("小火");
        // Two tags from the first tab, two from the second and one typed make 5.
        assertEquals(5, tips.tipList.size());

        // a sixth is refused, from the grid or typed
        tips.tipsGrid.performItemClick(null, 0, 0);
        // The grid path and the typed path each give their own refusal message.
        assertEquals("最多只能添加5个标签", dialogMessage());
        type("慢炖");
        assertEquals("最多填写5个标签", dialogMessage());
        assertEquals(5, tips.tipList.size());

        // tapping a chosen tag takes it out
        GridView chosen = tips.customTipsGrid;
        // Removes chosen row 0, the first tab's row-0 tag, which leaves 4 tags.
        chosen.performItemClick(null, 0, 0);
        assertEquals(4, chosen.getAdapter().getCount());

        tips.findViewById(R.id.btn_add).performClick();
        returnResult(editor, tips);
        // The editor joins the tags in the order they were chosen, each followed by a space, so
        // the text keeps a trailing space.
        assertEquals("晚餐 家常 烘焙 小火 ", ((TextView) editor.findViewById(R.id.tv_tips)).getText().toString());
        // Once it has tags, the editor swaps its add row for its edit row.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_edit_tips).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_add_tips).getVisibility());
    }

    @Test
    public void typedTagsAndConfirmAreChecked() {
        type("");
        assertEquals("请填写标签", dialogMessage());
        // Six characters, one over the five-character limit.
        type("六个字的标签");
        assertEquals("标签的长度不能超过5个字符，请确认后进行添加", dialogMessage());
        tips.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择标签", dialogMessage());
        // Confirming with no tags only shows the dialog, and the picker stays open.
        assertFalse(tips.isFinishing());

        // a reply with no tag groups adds no tab
        tips.populateTags(new ArrayList<ItemGroup>());
        // An empty group list leaves the two tabs already built.
        assertEquals(2, ((RadioGroup) tips.findViewById(R.id.rg_tag)).getChildCount());
    }
}
