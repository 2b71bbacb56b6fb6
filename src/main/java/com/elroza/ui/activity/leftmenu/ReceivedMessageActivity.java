/*
 * Shows received messages in three tabs titled by TAB_TITLES, paging three fragments through a
 * MessageTabPagerAdapter bound to a TabPageIndicator. The header's right view gets a
 * ReceivedMessageClickListener, and page changes go to a ReceivedMessagePageListener. markAllRead
 * starts a MarkAllReadTask with the given token.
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

import java.util.Arrays;
import java.util.List;

public class ReceivedMessageActivity extends BaseActivity {

  private static final String TAB_TITLES[] = new String[] { "分享回复", "评论回复", "系统通知" };
  private HeadView headView;
  private ViewPager viewPager;
  private TabPageIndicator tabIndicator;
  private List<Fragment> fragments;
  MessageTabPagerAdapter pagerAdapter;

  @Override
  protected void initContent(final Bundle savedInstanceState) {
    setContentView(R.layout.activity_received_message);
    initViews();
    initListeners();
  }

  private void initViews() {
    headView = (HeadView) findViewById(R.id.hv_head);
    viewPager = (ViewPager) findViewById(R.id.pager);
    // The fragments are listed in the same order as TAB_TITLES, and both are passed together to
    // the pager adapter.
    fragments = Arrays.<Fragment>asList(new ShareReceiveFragment(), new CommentReceiveFragment(), new SystemMessageFragment());
    pagerAdapter = new MessageTabPagerAdapter(getSupportFragmentManager(), TAB_TITLES, fragments);
    viewPager.setAdapter(pagerAdapter);
    tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
    // TabPageIndicator.setViewPager requires the pager to have an adapter already, so this runs
    // after setAdapter.
    tabIndicator.setViewPager(viewPager);
  }

  private void initListeners() {
    headView.getRightView().setOnClickListener(new ReceivedMessageClickListener(this));
    // The page listener is set on the indicator rather than the pager, because the bound indicator
    // takes over the pager's own listener.
    tabIndicator.setOnPageChangeListener(new ReceivedMessagePageListener(this));
  }

  final void markAllRead(final String token) {
    new MarkAllReadTask(this, token).execute();
  }
}
