/*
 * Shows one tab page of the profile screen as a pull-to-refresh list of 50 locally generated
 * Comment rows. initContent finds the list, fills items, and only then attaches the refresh
 * listener and an adapter over that same list.
 */
package com.elroza.ui.fragment.mine;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.Comment;
import com.elroza.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MineItemFragment extends BaseFragment {

    public static final String TITLE_KEY = "title";
    private PullToRefreshListView refreshList;
    private String defaultValue = "Defaut Value";

    /**
     * Filled once by loadMockItems and handed to the adapter; nothing else in this class changes
     * it.
     */
    private List<Comment> items = new ArrayList<Comment>();

    public MineItemFragment() {
        super(R.layout.fragment_mine_item);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        bindViews();
        initData();
        bindListeners();
    }


    private void bindViews() {

        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // BOTH allows pulls from the top and from the bottom.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);

    }

    private void initData() {
        loadMockItems();
    }

    private void bindListeners() {
        refreshList.setOnRefreshListener(new ItemRefreshListener(this));
        refreshList.setAdapter(new MineItemAdapter(this, context, R.layout.item_mine, items));
    }

    /**
     * Stores the title in the arguments under TITLE_KEY, so it survives when the framework
     * re-creates the fragment through the no-argument constructor.
     */
    public static MineItemFragment newInstance(String title) {
        MineItemFragment mineItemFragment = new MineItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        mineItemFragment.setArguments(bundle);
        return mineItemFragment;
    }


    private void loadMockItems() {
        // Row i gets avatar "test"+i, date "nick_name"+i, and location and status both set to i as
        // text. Row 3, for example, shows "test3", "nick_name3", "3" and "3".
        for (int i = 0; i < 50; i++) {
            Comment comment = new Comment();
            comment.setAvatar("test" + i);
            comment.setDate("nick_name" + i);
            comment.setLocation(i + "");
            comment.setStatus(i + "");
            items.add(comment);
        }
    }
}
