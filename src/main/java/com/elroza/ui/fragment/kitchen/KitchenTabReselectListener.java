/*
 * Opens the category popup when the tab titled "食谱" is tapped again while selected, as long as
 * loaded categories exist; it reaches the fragment through the load task that created it.
 */
package com.elroza.ui.fragment.kitchen;

import com.viewpagerindicator.TabPageIndicator;
import com.elroza.model.LeftCategory;
import com.elroza.util.StringUtil;

import java.util.List;

class KitchenTabReselectListener implements TabPageIndicator.OnTabReselectedListener {
    final KitchenTypesLoadTask task;

    KitchenTabReselectListener(KitchenTypesLoadTask kitchenTypesLoadTask) {
        task = kitchenTypesLoadTask;
    }

    /**
     * The one-argument callback is left empty; the TabView variant does the work.
     */
    @Override
    public void onTabReselected(int i) {
    }

    @Override
    public void onTabReselected(int i, TabPageIndicator.TabView tabView) {
        String title = (String) task.fragment.pagerAdapter.getPageTitle(i);
        if (!StringUtil.isEqual(title,"食谱")) {
            return;
        }

        List<LeftCategory> categories = task.fragment.categoryData.getCategories();
        if (categories != null && !categories.isEmpty()) {
            task.fragment.showPopup(task.fragment.context, categories);
        }
    }

}
