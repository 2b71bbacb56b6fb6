/*
 * Lets the user choose tags for a share post. On open it shows the tags SHARE_DRAFT already has in
 * a lower grid, binds the grid and button listeners, and starts TagLoadTask behind a progress
 * dialog. populateTags builds one radio tab per tag group and fills the upper grid with the first
 * group's tags.
 */
package com.elroza.ui.activity.share;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elroza.R;
import com.elroza.model.ItemGroup;
import com.elroza.model.KeyValue;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.TipsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareAddTipsActivity extends BaseActivity {

	List<KeyValue> tipList = new ArrayList<KeyValue>();
	private RadioGroup tagGroup;
	GridView tipsGrid;
	TipsAdapter gridAdapter;
	EditText tipEdit;
	private Button addEditButton;
	private Button addButton;
	GridView customTipsGrid;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_share_tips);
		initViews();
		loadSelectedTips();
		bindListeners();
		loadTagsAsync();
	}

	/*
	 * 初始化view
	 */
	private void initViews() {
		tagGroup = (RadioGroup) findViewById(R.id.rg_tag);
		tipsGrid = (GridView) findViewById(R.id.gv_tips);
		tipEdit = (EditText) findViewById(R.id.et_tips);
		addEditButton = (Button) findViewById(R.id.btn_edit_add);
		customTipsGrid = (GridView) findViewById(R.id.tv_tips);
		addButton = (Button) findViewById(R.id.btn_add);
		gridAdapter = new TipsAdapter(context, tipList, true);
		customTipsGrid.setAdapter(gridAdapter);
	}

	/**
	 * data must not be null, because the loop calls size() before the later null check.
	 */
	void populateTags(List<ItemGroup> data) {
		for (int i = 0; i < data.size(); i++) {
			RadioButton radioButton = new RadioButton(context);
			if (i == 0) {
				radioButton.setChecked(true);
				radioButton.setTextColor(context.getResources().getColor(
						R.color.text_red));
			} else {
				radioButton.setTextColor(context.getResources().getColor(
						R.color.text_grey));
			}
			radioButton.setText(data.get(i).getSubtitle());
			// Each tab gets an equal share of the group's current width: 1080 px with 4 groups
			// gives 270 each, and a group not yet laid out gives 0.
			radioButton.setWidth(tagGroup.getWidth() / data.size());
			radioButton.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			radioButton.setPadding(0, 0, 0, 0);
			// The group's title is parsed as the tab id, so it must be a decimal integer string,
			// or valueOf throws.
			radioButton.setId(Integer.valueOf(data.get(i).getTitle()));
			radioButton.setSingleLine(true);
			radioButton.setButtonDrawable(android.R.color.transparent);
			radioButton.setTag(R.string.KEY_VALUE, data.get(i));
			radioButton.setOnClickListener(new TagRadioClickListener(this));
			tagGroup.addView(radioButton, i);
		}

		// Shows the first group's tips to match the tab checked above, when there is a group.
		if (data != null && !data.isEmpty() && data.get(0) != null
				&& (!data.get(0).getItems().isEmpty())) {
			// From here on, gridAdapter refers to the upper grid's adapter and no longer to the
			// lower grid's adapter.
			gridAdapter = new TipsAdapter(context, data.get(0).getItems(), false);
			tipsGrid.setAdapter(gridAdapter);
		}
		tagGroup.setOnCheckedChangeListener(new TagCheckedChangeListener(this,
				data));
	}

	/*
	 * 加载选中的标签
	 */
	private void loadSelectedTips() {
		if (SHARE_DRAFT.getTips() != null && (!SHARE_DRAFT.getTips().isEmpty())) {
			// Replaces the list only when the draft has tips; otherwise the lower grid keeps the
			// empty list it was built with.
			tipList = SHARE_DRAFT.getTips();
			gridAdapter.setItems(tipList);
		}
	}

	/*
	 * 绑定点击监听器
	 */
	private void bindListeners() {
		tipsGrid.setOnItemClickListener(new TagAddItemClickListener(this));
		customTipsGrid.setOnItemClickListener(new TagRemoveItemClickListener(this));
		addEditButton.setOnClickListener(new TagInputAddListener(this));
		addButton.setOnClickListener(new TagConfirmListener(this));
	}

	/*
	 * 加载分类标签
	 */
	private void loadTagsAsync() {
		// The dialog goes to the task with the Holo light theme.
		ProgressDialog dialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
		new TagLoadTask(this, dialog).execute();
	}
}
