package com.elroza.ui.fragment;

import android.os.Bundle;

import com.elroza.R;

/**
 * Fragment that inflates fragment_mine_item through the base class and does no setup in
 * initContent.
 */
public class MineItemFragment extends BaseFragment {
  public MineItemFragment() {
    super(R.layout.fragment_mine_item);
  }

  @Override
  protected void initContent(Bundle savedInstanceState) {

  }
}
