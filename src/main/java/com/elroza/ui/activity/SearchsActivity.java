/*
 * Search screen with one result list and two type tabs. A KEYWORD extra or a non-blank Enter
 * starts a SearchTask with the token, keyword, type, page and pageSize held in package-visible
 * fields. The back, pull-to-refresh, type tab and item listeners read and change those same
 * fields. The task writes results into searchPage and hands them to resultAdapter.
 */
package com.elroza.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.result.SearchData;
import com.elroza.ui.adapter.SearchAdapter;
import com.elroza.util.StringUtil;

public class SearchsActivity extends BaseActivity {
	private static final String[] TITLES = new String[] { "玩转厨房", "百宝箱" };
	/**
	 * The last keyword that was searched. The refresh and type tab listeners reuse it.
	 */
	String keyword;
	private LinearLayout leftView;
	EditText searchInput;
	PullToRefreshListView resultList;
	RadioGroup typeGroup;
	ProgressBar progressBar;
	SearchAdapter resultAdapter;
	/**
	 * page stays at 1. pageSize starts at 10 and SearchTask adds 10 after each successful search.
	 */
	int page = 1;
	int pageSize = 10;
	/**
	 * "1" makes rows read as Notice objects and any other value as ChestItem objects, as
	 * SearchItemClickListener does.
	 */
	String searchType = "1";
	/**
	 * Starts out non-null, so the adapter can be built before any search result arrives.
	 */
	SearchData searchPage = new SearchData();

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_searchs);
		// The views are bound first, because readKeyword may start a search right away, and that
		// search uses progressBar and resultList.
		initViews();
		readKeyword();
		bindListeners();
	}

	private void initViews() {
		leftView = (LinearLayout) findViewById(R.id.left_view);
		searchInput = (EditText) findViewById(R.id.tv_search);

		resultList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// The adapter is built with the starting type "1".
		resultAdapter = new SearchAdapter(context, searchPage, imageOptions,
				searchType);
		resultList.setAdapter(resultAdapter);

		typeGroup = (RadioGroup) findViewById(R.id.rg);

		progressBar = (ProgressBar) findViewById(R.id.pb);
	}

	private void readKeyword() {

		keyword = getIntent().getStringExtra("KEYWORD");
		// An empty or missing KEYWORD extra starts no search here. Nothing checks for blank text
		// on this path.
		if (StringUtil.isNotEmpty(keyword)) {
			startSearch(getToken(), keyword, searchType, String.valueOf(page),
					String.valueOf(pageSize));
		}
	}

	private void bindListeners() {
		leftView.setOnClickListener(new SearchsBackListener(this));

		resultList.setOnRefreshListener(new SearchsRefreshListener(this));

		for (int i = 0; i < typeGroup.getChildCount(); i++) {
			View v = typeGroup.getChildAt(i);
			// Each tag is the child's index. TypeTabClickListener turns index 0 into type "1" and
			// any other index into type "2".
			v.setTag(i);
			v.setOnClickListener(new TypeTabClickListener(this));
		}

		resultList.setOnItemClickListener(new SearchItemClickListener(this));
	}

	/**
	 * Each call builds a new SearchTask, because one AsyncTask object can execute only once.
	 */
	final void startSearch(String token, String keyword, String searchType,
			String page, String pageSize) {
		new SearchTask(this, token, keyword, searchType, page,
				pageSize).execute();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only the key press searches, so one Enter runs one search.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

			// This local hides the field of the same name. The field changes only when the text is
			// not blank.
			String keyword = searchInput.getText().toString();

			if (StringUtil.isNotEmpty(keyword) && StringUtil.isNotBlank(keyword)) {
				this.keyword = keyword;

				startSearch(getToken(), keyword, searchType,
						String.valueOf(page), String.valueOf(pageSize));

			}

			// The keyboard is hidden whether or not a search ran.
			toggleKeyboard(false);

			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void toggleKeyboard(final boolean show) {

		// The keyboard change runs 100 ms later, from a Handler on the current thread.
		new Handler().postDelayed(new SearchsKeyboardToggleTask(this, show),
				100L);

	}

}
