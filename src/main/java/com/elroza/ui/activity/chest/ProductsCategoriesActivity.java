/*
 * Product list screen with pull-to-refresh and three tabs (type, brand and filter), each opening a
 * two-list dropdown popup. Every load goes through loadProducts, which starts a ProductsLoadTask
 * with this activity's current query fields. A successful task fills the adapter and binds the
 * tabs to its result. The popup listeners write indexes and query fields back here and call
 * loadProducts again; one popupWindow reference is shared by all of them.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elroza.R;
import com.elroza.model.Brand;
import com.elroza.model.BrandGroup;
import com.elroza.model.ChestItem;
import com.elroza.model.ClassifyItem;
import com.elroza.model.KeyValue;
import com.elroza.model.Menu;
import com.elroza.model.ProductSpec;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.ProductListAdapter;
import com.elroza.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductsCategoriesActivity extends BaseActivity{
    RadioButton typeButton;
    RadioButton brandButton;
    RadioButton filterButton;
    PullToRefreshListView refreshList;
    /**
     * ProductsLoadTask raises this by 10 after each successful load, so the first request sends
     * 10, the next 20, and so on.
     */
    int pageSize = 10;
    /**
     * Sent as the page number with each load; the load task grows pageSize instead of this value.
     */
    int pageNumber = 1;
    /**
     * Query fields sent by every loadProducts call. readIntent overwrites keyword and categoryId,
     * and the brand and filter listeners set brandId, sortId and filterId before reloading.
     */
    String keyword = "";
    String categoryId = "";
    String typeId = "";
    String brandId = "";
    String sortId = "";
    String orderId = "";
    String filterId = "";
    ProductListAdapter adapter;
    private RadioGroup radioGroup;
    /**
     * Backing list given to the adapter in initViews; loads replace its content through
     * adapter.setItems.
     */
    private List<ChestItem> items = new ArrayList<>();
    /**
     * Last non-empty classify list seen by ProductsTypeClickListener, reused when a later result
     * has none.
     */
    List<ClassifyItem> typeGroups = new ArrayList<>();
    /**
     * Selection indexes are written by the popup click listeners and read when a popup is rebuilt.
     * brandGroupIndex picks the brand group and filterMenuIndex picks the filter menu.
     */
    int typeIndex = 0;
    int typeSubIndex = 0;

    int brandGroupIndex = 0;
    int brandIndex = 0;
    int filterMenuIndex = 0;
    int filterIndex = 0;
    /**
     * Each show method replaces this, and the touch and item listeners dismiss whatever it holds
     * when they run.
     */
    PopupWindow popupWindow;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_products_category);
        initViews();
        // Runs after initViews and before initListeners, so the first load reads the fields it
        // sets.
        readIntent();
        initListeners();
        // Set last, after initListeners has registered the refresh listener.
        refreshList.setRefreshing(true);
    }

    private void initViews(){
        refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Each tab's minimum width is a third of the screen width, for example 360 on a screen
        // 1080 wide.
        int tabWidth = ScreenUtils.getScreenWidth(context) / 3;
        radioGroup = (RadioGroup)findViewById(R.id.radio);
        typeButton = (RadioButton) findViewById(R.id.rb_type);
        typeButton.setMinWidth(tabWidth);
        brandButton = (RadioButton) findViewById(R.id.rb_brand);
        brandButton.setMinWidth(tabWidth);
        filterButton = (RadioButton) findViewById(R.id.rb_filtrate);
        filterButton.setMinWidth(tabWidth);
        adapter = new ProductListAdapter(this.context,this.items, imageOptions);
        refreshList.setAdapter(adapter);
    }

    private void readIntent(){
        // getStringExtra returns null when the extra is absent, replacing the empty-string
        // default.
        keyword = getIntent().getStringExtra("KEYWORD");
        // The ranking's footer link hands on its category as "ID".
        categoryId = getIntent().getStringExtra("ID");
    }

    private void initListeners(){
        // BOTH enables pull-down and pull-up; ProductsRefreshListener sends the same request for
        // either.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        refreshList.setOnRefreshListener(new ProductsRefreshListener(this));
        refreshList.getRefreshableView().setOnItemClickListener(new ProductItemClickListener(this));

    }

    /**
     * Each call starts a new task with the values passed in; an earlier task may still be running.
     */
    final void loadProducts(String keyword,String categoryId,String typeId,String brandId,
                      String pageNumber,String pageSize,String sortId,String orderId,String filterId){
        new ProductsLoadTask(this,keyword,categoryId,typeId,brandId,pageNumber,pageSize,sortId,orderId,filterId).execute();
    }

    final void showTypePopup(Context context, List<ClassifyItem> results) {
        // Popup height is a third of the screen height, for example 640 on a screen 1920 tall; the
        // width matches the parent.
        int hight = ScreenUtils.getScreenHeight(context) / 3;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_type_left, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,hight, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Outside-touchable lets the popup receive ACTION_OUTSIDE, which the touch interceptor set
        // below uses to dismiss it.
        popupWindow.setOutsideTouchable(true);
        ListView listViewLeft = (ListView) contentView
                .findViewById(R.id.lv_left);
        ListView listViewRight = (ListView) contentView
                .findViewById(R.id.lv_right);
        // With null or empty results, the lists get no adapters or listeners, yet the empty popup
        // is still shown below.
        if (results!=null&&results.size()!=0){
            // The first item is flagged selected, while the right list shows the children at
            // typeIndex.
            results.get(0).setSelected(true);
            listViewLeft.setAdapter(new ProductCategoryAdapter(this,context,R.layout.item_title,results));
            // get throws IndexOutOfBoundsException if typeIndex is at or beyond results.size().
            List<ProductSpec> groups = results.get(typeIndex).getChildren();
            listViewRight.setAdapter(new ProductPairAdapter(this,context, R.layout.item_content, groups));
            listViewLeft.setOnItemClickListener(new CategorySelectListener(this,results,listViewRight));
            listViewRight.setOnItemClickListener(new SpecItemClickListener(this,results));
        }
        popupWindow.setTouchInterceptor(new PopupDismissTouchListener(this));
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background_white)));
        popupWindow.showAsDropDown(typeButton);
    }

    /**
     * Same layout as the type popup. The left list holds brand groups and the right list holds the
     * brands of the group at brandGroupIndex.
     */
    final void showBrandPopup(Context context, List<BrandGroup> results) {
        int hight = ScreenUtils.getScreenHeight(context) / 3;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_type_left, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,hight, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ListView listViewLeft = (ListView)contentView.findViewById(R.id.lv_left);
        ListView listViewRight = (ListView)contentView.findViewById(R.id.lv_right);
        if (results!=null&&results.size()!=0){
            results.get(0).setSelected(true);
            // The adapter and BrandGroupClickListener share this results list, so selection flags
            // set by clicks stay on these objects.
            listViewLeft.setAdapter(new SelectableTitleAdapter(this,context,R.layout.item_title,results));
            // brandGroupIndex must be a valid position in results, or get throws.
            List<Brand> groups = results.get(brandGroupIndex).getBrands();
            listViewRight.setAdapter(new BrandNameAdapter(this,context,R.layout.item_title,groups));
            listViewLeft.setOnItemClickListener(new BrandGroupClickListener(this,results,listViewRight));
            listViewRight.setOnItemClickListener(new ProductsBrandItemClickListener(this));
        }
        popupWindow.setTouchInterceptor(new BrandPopupTouchListener(this));
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background_white)));
        popupWindow.showAsDropDown(brandButton);
    }

    /**
     * The left list holds menus and the right list holds the children of the menu at
     * filterMenuIndex. Here the selection flag is setEnabled rather than setSelected.
     */
    final void showFilterPopup(Context context, List<Menu> results) {
        int hight = ScreenUtils.getScreenHeight(context) / 3;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_type_left, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,hight, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ListView listViewLeft = (ListView)contentView.findViewById(R.id.lv_left);
        ListView listViewRight = (ListView)contentView.findViewById(R.id.lv_right);
        if (results!=null&&results.size()!=0){
            results.get(0).setEnabled(true);
            listViewLeft.setAdapter(new FilterMenuAdapter(this,context,R.layout.item_title,results));
            // filterMenuIndex must also be below results.size() for this get to succeed.
            List<KeyValue> groups = results.get(filterMenuIndex).getChildren();
            listViewRight.setAdapter(new FilterValueAdapter(this,context,R.layout.item_title,groups));
            listViewLeft.setOnItemClickListener(new FilterMenuClickListener(this,results,listViewRight));
            // FilterValueClickListener receives results so it can look up the menu at
            // filterMenuIndex when it builds filterId.
            listViewRight.setOnItemClickListener(new FilterValueClickListener(this,results));
        }
        popupWindow.setTouchInterceptor(new FilterPopupTouchListener(this));
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background_white)));
        popupWindow.showAsDropDown(filterButton);
    }
}
