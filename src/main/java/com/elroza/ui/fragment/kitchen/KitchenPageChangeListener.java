/*
 * Reacts to a new pager page. It sets that page's filter from the tab id and from the popup's
 * current left and right choice, then puts the arrow icon on the second tab only when the selected
 * tab's title is "食谱".
 */
package com.elroza.ui.fragment.kitchen;

import android.support.v4.view.ViewPager;

import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.IcsLinearLayout;
import com.elroza.R;
import com.elroza.model.result.CategoryResult;
import com.elroza.util.StringUtil;

class KitchenPageChangeListener implements ViewPager.OnPageChangeListener {
    final KitchenFragment fragment;

    KitchenPageChangeListener(KitchenFragment kitchenFragment) {
        fragment = kitchenFragment;
    }

    @Override
    public void onPageSelected(int position) {
        KitchenItemFragment itemFragment = (KitchenItemFragment) fragment.pagerAdapter.getItem(position);
        CategoryResult categoryResult = (CategoryResult) itemFragment.getArguments().getSerializable("arg");
        String title = categoryResult.getTabs().get(position).getTitle();
        // Needs a non-empty category list with leftIndex and rightIndex in range, otherwise get
        // throws.
        itemFragment.updateFilter(categoryResult.getTabs().get(position).getId(),String.valueOf(categoryResult.getCategories().get(fragment.leftIndex).getId()),String.valueOf(categoryResult.getCategories().get(fragment.leftIndex).getChildren().get(fragment.rightIndex).getName()));
        TabPageIndicator.TabView tabPageIndicator = (TabPageIndicator.TabView) ((IcsLinearLayout) fragment.tabIndicator.getChildAt(0)).getChildAt(1);   //通过ViewGroup选择，取出的是下标为1的Tab的View
        if (StringUtil.isEqual(title,"食谱"))  //如果选择的是食谱
        {fragment.setTabIcon(R.drawable.icon_arrow_down_red, tabPageIndicator, 12);}
        else {
            // Clearing the drawable on that same second tab removes the arrow when another page is
            // chosen.
            tabPageIndicator.setCompoundDrawables(null, null, null, null);
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {}
    @Override
    public void onPageScrollStateChanged(int i) {}
}
