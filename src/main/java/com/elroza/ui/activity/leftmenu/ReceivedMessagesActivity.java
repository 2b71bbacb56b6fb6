/*
 * Shows received messages in three tabs titled by TAB_TITLES. initFragments builds the fragment
 * list, and a MessageTabPagerAdapter pages it under a TabPageIndicator. The header's right view
 * gets a ReceivedMessagesClickListener, and page changes go to a ReceivedMessagesPageListener.
 * markAllRead starts a MarkAllReadTask with the given token.
 */
package com.elroza.ui.activity.leftmenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.TabPageIndicator;
import com.elroza.R;
import com.elroza.ui.adapter.MessageTabPagerAdapter;
import com.elroza.ui.fragment.BaseActivity;
import com.elroza.ui.fragment.message.CommentReceiveFragment;
import com.elroza.ui.fragment.message.ShareReceiveFragment;
import com.elroza.ui.fragment.message.SystemMessageFragment;
import com.elroza.ui.view.headerview.HeadView;

import java.util.ArrayList;
import java.util.List;

public class ReceivedMessagesActivity extends BaseActivity {

  private static final String TAB_TITLES[] = new String[] { "分享回复", "评论回复", "系统通知" };
  private HeadView headView;
  private ViewPager viewPager;
  private TabPageIndicator tabIndicator;
  private List<Fragment> fragments;
  private MessageTabPagerAdapter pagerAdapter;

  @Override
  protected void initContent(final Bundle savedInstanceState) {
    setContentView(R.layout.activity_received_message);
    initViews();
    initListeners();
  }

  private void initViews() {
    headView = (HeadView) findViewById(R.id.hv_head);
    viewPager = (ViewPager) findViewById(R.id.pager);
    // initFragments has to run before the pager adapter is built, because the adapter is given the
    // fragments field.
    initFragments();
    tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
    pagerAdapter = new MessageTabPagerAdapter(getSupportFragmentManager(), TAB_TITLES, fragments);
    viewPager.setAdapter(pagerAdapter);
    // The indicator binds last, after the pager has its adapter, which
    // TabPageIndicator.setViewPager requires.
    tabIndicator.setViewPager(viewPager);
  }

  private void initFragments() {
    fragments = new ArrayList<Fragment>();
    fragments.add(new ShareReceiveFragment());
    fragments.add(new CommentReceiveFragment());
    fragments.add(new SystemMessageFragment());
  }

  private void initListeners() {
    headView.getRightView().setOnClickListener(new ReceivedMessagesClickListener(this));
    // The page listener goes on the indicator, because the bound indicator takes over the pager's
    // own listener.
    tabIndicator.setOnPageChangeListener(new ReceivedMessagesPageListener(this));
  }

  final void markAllRead(final String token) {
    new MarkAllReadTask(this, token).execute();
  }
}
