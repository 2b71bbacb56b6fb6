/*
 * Hosts the kitchen tabs: a pager of per-tab pages with a TabPageIndicator, filled once
 * KitchenTypesLoadTask has fetched the category data. A popup opened from a reselected tab shows
 * two lists, the top-level categories on the left and their children on the right. leftIndex and
 * rightIndex hold the current choice in that popup. The left and right click listeners update
 * them, and KitchenPageChangeListener reads them to filter the page that comes into view. The
 * popup field is shared with the listeners that dismiss it.
 */
package com.elroza.ui.fragment.kitchen;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.viewpagerindicator.TabPageIndicator;
import com.elroza.R;
import com.elroza.model.KeyValue;
import com.elroza.model.KitchenTab;
import com.elroza.model.LeftCategory;
import com.elroza.model.result.CategoryResult;
import com.elroza.ui.adapter.KitchenTabPagerAdapter;
import com.elroza.ui.fragment.BaseFragment;
import com.elroza.ui.view.viewpager.MainViewPager;
import com.elroza.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class KitchenFragment extends BaseFragment {
    private MainViewPager viewPager;
    TabPageIndicator tabIndicator;
    KitchenTabPagerAdapter pagerAdapter;
    List<KitchenTab> tabs = new ArrayList();
    /**
     * Starts empty and is replaced by KitchenTypesLoadTask; pagerAdapter keeps this initial object
     * until setData hands it the loaded one.
     */
    CategoryResult categoryData = new CategoryResult();
    ProgressBar progressBar;
    /**
     * Index into the category list and index into that category's children; each must be in range
     * when showPopup or onPageSelected reads it.
     */
    int leftIndex = 0;
    int rightIndex = 0;
    PopupWindow popup;

    public KitchenFragment() {
        super(R.layout.fragment_kitchen);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        initViews();
        loadCategories();
    }

    private void initViews() {
        pagerAdapter = new KitchenTabPagerAdapter(getFragmentManager(), categoryData);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb);
        viewPager = (MainViewPager) rootView.findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        // Comes after viewPager.setAdapter, since the indicator reads the pager's adapter when
        // binding.
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new KitchenPageChangeListener(this));
    }

    private void loadCategories() {
        new KitchenTypesLoadTask(this).execute();
    }

    /**
     * 设置Indicator的图片
     * @param res：图片资源
     * @param v：TabPageIndicator的View
     * @param dpi：额外增加的尺寸
     */
    void setTabIcon(int res,TabPageIndicator.TabView v, int dpi) {
        Drawable icon = getResources().getDrawable(res);
        final DisplayMetrics dm = new DisplayMetrics();
        final WindowManager windowmanager = getActivity().getWindowManager();
        windowmanager.getDefaultDisplay().getMetrics(dm);
        // Scales by densityDpi / 1000, then adds the dpi argument: at 480 dpi the factor is 0.48,
        // so an icon 40 pixels wide gets 40 * 0.48 + 12 = 31.2, truncated to 31.
        Double dpis = dm.densityDpi * 1.0 /1000;
        // setCompoundDrawables draws with these bounds, so they must be set first.
        icon.setBounds (0, 0, (int)(icon.getMinimumWidth() *dpis + dpi), (int)(icon.getMinimumHeight() *dpis + dpi));
        // Setting the image
        v.setCompoundDrawables( null, null, icon, null);
    }

    /**
     * 弹出菜谱分类选择的pop
     * @param categoriesList：list 为 LeftCategory 类型
     */
    void showPopup(Context context, List<LeftCategory> categoriesList)
    {
        // One third of the screen height, e.g. 640 for a screen 1920 pixels high.
        int height = ScreenUtils.getScreenHeight(getActivity().getApplicationContext())/3 ;
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_type_left, null);
        // Each call builds a new PopupWindow and replaces the field, so the listeners act on the
        // latest one.
        popup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);

        ListView leftList = (ListView) contentView.findViewById(R.id.lv_left);
        ListView rightList = (ListView) contentView.findViewById(R.id.lv_right);

        // With a null or empty list the popup still shows, but without adapters or listeners. The
        // left list opens with the entry at leftIndex highlighted and its children on the right.
        if(categoriesList!=null&&categoriesList.size()!=0){
            for (int i =0;i < categoriesList.size(); i++) {
                categoriesList.get(i).setSelected(false);
            }
            // leftIndex keeps the last left choice, so reopening the popup restores it.
            categoriesList.get(leftIndex).setSelected(true);
            leftList.setAdapter(new KitchenLeftAdapter(this, context, R.layout.item_title, categoriesList));
            List<KeyValue> categoryList = categoriesList.get(leftIndex).getChildren();
            rightList.setAdapter(new KitchenCategoryAdapter(this,context,R.layout.item_title,categoryList));

            leftList.setOnItemClickListener(new KitchenLeftClickListener(this, categoriesList, rightList));
            rightList.setOnItemClickListener(new KitchenRightClickListener(this, categoriesList));
        }
        // Set outside the list check, so an outside touch dismisses the popup even when its lists
        // are empty.
        popup.setTouchInterceptor(new PopupTouchListener(this));
        popup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background_white)));
        popup.showAsDropDown(tabIndicator);
    }

}
