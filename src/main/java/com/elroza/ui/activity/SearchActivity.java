package com.elroza.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.viewpagerindicator.TabPageIndicator;
import com.elroza.R;
import com.elroza.ui.fragment.SearchFragment;
import com.elroza.util.StringUtil;

/**
 * 搜索结果显示界面
 */
public class SearchActivity extends com.elroza.ui.fragment.BaseActivity {
	/**
	 * Page titles; their count sets how many pages the pager shows. Page 0 searches with type "1"
	 * and any other page with type "2".
	 */
	static final String[] TITLES = new String[] { "玩转厨房", "百宝箱" };
	private LinearLayout leftView;
	private TabPageIndicator tabIndicator;
	private ViewPager viewPager;
	private FragmentPagerAdapter pagerAdapter;
	private String keyword;
	/**
	 * Index of the visible page. SearchPageChangeListener keeps it updated, and it starts at 0.
	 */
	int currentPage;
	EditText searchInput;
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Type sent with the next search; "1" matches the first page.
	 */
	String searchType = "1";

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_search);

		// Views are bound before bindListeners runs, because it attaches listeners to leftView and
		// tabIndicator.
		initViews();
		readKeyword();
		bindListeners();
	}

	private void initViews() {
		leftView = (LinearLayout) findViewById(R.id.left_view);
		searchInput = (EditText) findViewById(R.id.tv_search);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// The adapter must exist before setAdapter, and the pager needs its adapter before the
		// indicator is attached to it.
		initAdapter();
		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		tabIndicator.setViewPager(viewPager);
	}

	private void initAdapter() {
		pagerAdapter = new SearchPagerAdapter(this, getSupportFragmentManager());
	}

	private void readKeyword() {
		// Null when the launching intent has no KEYWORD extra.
		keyword = getIntent().getStringExtra("KEYWORD");
	}

	private void bindListeners() {
		leftView.setOnClickListener(new BackClickListener(this));
		tabIndicator.setOnPageChangeListener(new SearchPageChangeListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		Log.e("SearchActivity", "onKeyDown 触发了");

		// Enter with non-blank text stores KEYWORD and TYPE in the intent and hands them to the
		// fragment shown for currentPage. The field is cleared and the keyboard hidden whether or not a
		// search ran. Returning true consumes the key.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

			String keyword = searchInput.getText().toString();
			// 执行搜索操作
			if (StringUtil.isNotEmpty(keyword) && StringUtil.isNotBlank(keyword)) {
				this.getIntent()
						.putExtra("KEYWORD", keyword)
						.putExtra("TYPE", searchType);

				SearchFragment searchFragment = (SearchFragment) ((FragmentPagerAdapter) viewPager
						.getAdapter()).instantiateItem(viewPager, currentPage);
				searchFragment.search(context, keyword, searchType);
			}
			// The keyboard hides 100 ms later, not at once.
			toggleKeyboard(false);
			searchInput.setText("");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		Log.e("SearchActivity", "dispatchKeyEvent 触发了");
		// Same Enter handling as onKeyDown: non-blank text goes to the fragment shown for the
		// current page, then the input is cleared.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

			String keyword = searchInput.getText().toString();
			// 执行搜索操作
			if (StringUtil.isNotEmpty(keyword) && StringUtil.isNotBlank(keyword)) {
				this.getIntent()
						.putExtra("KEYWORD", keyword)
						.putExtra("TYPE", searchType);

				SearchFragment searchFragment = (SearchFragment) ((FragmentPagerAdapter) viewPager
						.getAdapter()).instantiateItem(viewPager, currentPage);
				searchFragment.search(context, keyword, searchType);

			}

			toggleKeyboard(false);

			searchInput.setText("");
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

	}

	/**
	 * Posts the show or hide to run 100 ms later on the calling thread's queue.
	 */
	private void toggleKeyboard(final boolean show) {

		new Handler().postDelayed(new KeyboardToggleTask(this, show),
				100L);

	}

}
