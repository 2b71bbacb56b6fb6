package com.elroza.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.ChestItem;
import com.elroza.model.Notice;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.util.StringUtil;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
  final SearchFragment searchFragment;
  
  SearchItemClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Type "1" rows are Notice and open KitchenInfoActivity; any other type, including null, lists
    // ChestItem rows that open ChestDetailsActivity.
    if (StringUtil.isEqual(searchFragment.type, "1")) {
      Notice item = (Notice) parent.getAdapter().getItem(position);
      // The extras come from the Notice fields type, articleId, title and image, so the
      // receiving screen's keys must stay in step with this mapping.
      searchFragment.startActivity(new Intent(searchFragment.context, KitchenInfoActivity.class).putExtra("TYPE", item.getType())
          .putExtra("ID", item.getArticleId())
          .putExtra("TITLE", item.getTitle())
          .putExtra("IMAGE", item.getImage()));
    } else {
      ChestItem item = (ChestItem) parent.getAdapter().getItem(position);
      searchFragment.startActivity(new Intent(searchFragment.context, ChestDetailsActivity.class).putExtra("TYPE", item.getType())
          .putExtra("ID", item.getId())
          .putExtra("TITLE", item.getTitle()));
    }
  }
}
