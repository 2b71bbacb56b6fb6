/*
 * Shows a list of products for a category and starts one load for it. initContent inflates the
 * layout, finds the views and attaches an adapter over the empty products list. It then reads the
 * TITLE and ID extras and starts BuyLoadTask with the activity itself. Last, it wires the header's
 * right view and list item clicks to listeners that also receive the activity.
 */
package com.elroza.ui.activity.chest;

import android.os.Bundle;
import android.widget.ListView;

import com.elroza.R;
import com.elroza.model.BuyItem;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.BuyItemAdapter;
import com.elroza.ui.view.headerview.HeadView;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends BaseActivity {
    private static final String TAG = "BuyActivity";
    private ListView            listView;
    BuyItemAdapter              adapter;
    private HeadView headView;
    /**
     * pageSize and pageIndex are static, so every instance of this activity shares them; with
     * their start values the first load sends the strings "0" and "10".
     */
    private static int                  pageSize   = 10;
    private List<BuyItem>         products   = new ArrayList<>();
    private String                      categoryId;
    private static int                  pageIndex  = 0;
    String title;

    @Override
    protected void initContent(Bundle bundle) {
        setContentView(R.layout.activity_buy);
        // initViews must run before loadArguments, which sets the header text on headView.
        initViews();
        loadArguments();
        bindListeners();
    }

    private void initViews() {
        headView = (HeadView) findViewById(R.id.hv_head);
        listView = (ListView) findViewById(R.id.lv);
        adapter = new BuyItemAdapter(context, products, imageOptions);
        listView.setAdapter(adapter);
        listView.setFooterDividersEnabled(true);
        listView.setHeaderDividersEnabled(true);
    }

    private void loadArguments() {
        title = getIntent().getStringExtra("TITLE");
        categoryId = getIntent().getStringExtra("ID");
        headView.setMidText(title);
        loadProducts(categoryId, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    private void bindListeners() {
        headView.getRightView().setOnClickListener(new BuyClickListener(this));
        listView.setOnItemClickListener(new BuyItemClickListener(this));
    }

    private void loadProducts(String categoryId, String pageIndex, String pageSize) {
        new BuyLoadTask(this, categoryId, pageIndex, pageSize).execute();
    }

}
