/*
 * Lets the user pick a product to share from a searchable, filterable list. The pull-to-refresh
 * list loads pages through ShareProductSearchTask using the filter fields keyword, categoryId,
 * brandId, sortOrder, region, page and pageSize. These fields are package-private so the sibling
 * listener and task classes can read and change them. The two tabs open category and brand popups,
 * each with a left group list whose selection decides what fills the right list. Enter in the
 * search box starts a search with the current filters.
 */
package com.elroza.ui.activity.share;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.Attributes;
import com.elroza.model.Brand;
import com.elroza.model.BrandGroup;
import com.elroza.model.ClassifyItem;
import com.elroza.model.ProductSpec;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.ShareProductAdapter;
import com.elroza.util.ScreenUtils;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareProductActivity extends BaseActivity {

	private LinearLayout leftView;
	EditText searchEdit;
	// 主体
	PullToRefreshListView refreshListView;
	ShareProductAdapter listAdapter;
	// 标题
	private RadioGroup radioGroup;
	RadioButton categoryTab;
	RadioButton brandTab;
	// popup
	PopupWindow popupWindow;
	// 默认筛选拼接参数
	int page = 1;
	int pageSize = 10;
	String keyword = "";
	String categoryId = "";
	String brandId = "";
	String sortOrder = "";
	String region = "";
	private int viewMode = 1;
	private List<Attributes> productList = new ArrayList<Attributes>();
	List<ClassifyItem> categoryList = new ArrayList<ClassifyItem>();

	/**
	 * leftIndex selects the open group in the category popup and rightIndex the open group in the
	 * brand popup; each must lie inside its popup's list.
	 */
	int leftIndex = 0;
	int typeIndex = 0;
	int rightIndex = 0;
	int sortIndex = 0;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_share_product);
		bindViews();
		initAdapter();
		bindListeners();
		// Called after bindListeners so the refresh listener is already in place when this first
		// refresh starts.
		refreshListView.setRefreshing(true);
	}
	private void bindViews() {
		leftView = (LinearLayout) findViewById(R.id.left_view);
		searchEdit = (EditText) findViewById(R.id.tv_search);

		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		radioGroup = (RadioGroup) findViewById(R.id.rg);
		categoryTab = (RadioButton) findViewById(R.id.rb_1);
		brandTab = (RadioButton) findViewById(R.id.rb_2);
	}
	private void initAdapter() {
		listAdapter = new ShareProductAdapter(context, productList, imageOptions);
		refreshListView.setAdapter(listAdapter);
	}
	private void bindListeners() {

		leftView.setOnClickListener(new ShareProductCloseListener(this));

		// BOTH allows both pull-down and pull-up, and ShareProductRefreshListener handles both.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new ShareProductRefreshListener(this));
		refreshListView.setOnItemClickListener(new ShareProductPickListener(this));

			radioGroup.setOnCheckedChangeListener(new ShareProductRadioListener(this));


	}

	/**
	 * Passes every filter as a string to ShareProductSearchTask and runs it asynchronously;
	 * callers pass the current field values.
	 */
	final void searchProducts(String keyword, String categoryId, String brandId, String sortOrder, String page,
			String pageSize, String region) {
		new ShareProductSearchTask(this, keyword, categoryId, brandId, sortOrder, page, pageSize, region).execute();
	}

	/**
	 * 分类筛选弹窗
	 */
	final void showCategoryPopup(Context context, List<ClassifyItem> list) {
		// The popup spans the full width (-1 is match parent) and a third of the screen height,
		// for example 640 px on a 1920 px screen.
		int height = ScreenUtils.getScreenHeight(context) / 3;
		View view = LayoutInflater.from(context).inflate(R.layout.view_type_left, null);
		// Stored in the field so other code holding the activity can reach the open popup; each
		// call replaces it.
		popupWindow = new PopupWindow(view, -1, height, true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		ListView leftList = (ListView) view.findViewById(R.id.lv_left);
		ListView rightList = (ListView) view.findViewById(R.id.lv_right);
		// With a null or empty list the popup still opens, but both lists are empty and have no
		// click handling.
		if (list != null && list.size() != 0) {
			// Marks the remembered group as selected and fills the right list with its children;
			// the left click listener receives rightList so it can swap them.
			list.get(leftIndex).setSelected(true);
			leftList.setAdapter(new ShareProductTagAdapter(this, context, R.layout.item_title, list));
			List<ProductSpec> subList = list.get(leftIndex).getChildren();
			rightList.setAdapter(new ShareProductCategoryAdapter(this, context, R.layout.item_title, subList));
			leftList.setOnItemClickListener(new ShareProductCategoryClickListener(this, list, rightList));
			rightList.setOnItemClickListener(new ShareProductSubClickListener(this, list));
		}
		popupWindow.setTouchInterceptor(new ShareProductPopupTouchListener(this));
		popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.background_white)));
		popupWindow.showAsDropDown(categoryTab);
	}

	/**
	 * 品牌筛选弹窗
	 */
	final void showBrandPopup(Context context, List<BrandGroup> list) {
		// Uses the same layout and sizing as the category popup, but is driven by rightIndex,
		// filled with each group's brands and anchored below the brand tab.
		int height = ScreenUtils.getScreenHeight(context) / 3;
		View view = LayoutInflater.from(context).inflate(R.layout.view_type_left, null);
		popupWindow = new PopupWindow(view, -1, height, true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		ListView leftList = (ListView) view.findViewById(R.id.lv_left);
		ListView rightList = (ListView) view.findViewById(R.id.lv_right);
		if (list != null && list.size() != 0) {
			list.get(rightIndex).setSelected(true);
			leftList.setAdapter(new ShareProductItemAdapter(this, context, R.layout.item_title, list));
			List<Brand> brandList = list.get(rightIndex).getBrands();
			rightList.setAdapter(new ShareProductTypeAdapter(this, context, R.layout.item_title, brandList));
			leftList.setOnItemClickListener(new ShareCategoryClickListener(this, list, rightList));
			rightList.setOnItemClickListener(new ShareProductListClickListener(this, list));
		}
		popupWindow.setTouchInterceptor(new ShareProductTouchListener(this));
		popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.background_white)));
		popupWindow.showAsDropDown(brandTab);
	}

	// 回车键按输入的关键字搜索
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled;
		// Enter with non-blank text searches with the current filters and page, on the press only,
		// so one Enter runs one search. Every Enter hides the keyboard and is consumed here, so it
		// never reaches the focused view.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			String text = searchEdit.getText().toString();
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& StringUtil.isNotNull(text) && StringUtil.isNotBlank(text)) {
				// A blank Enter leaves the previous keyword in place, so later searches still use
				// it.
				keyword = text;
				searchProducts(keyword, categoryId, brandId, sortOrder, String.valueOf(page),
						String.valueOf(pageSize), region);
			}
			postKeyboardToggle(false);
			handled = true;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	/**
	 * Creates a Handler on the calling thread's looper and runs ShareProductKeyboardRunnable 100
	 * ms later, as the edit screen does for its keyboard.
	 */
	private void postKeyboardToggle(boolean isShow) {
		new Handler().postDelayed(new ShareProductKeyboardRunnable(this, isShow), 100);
	}

}
