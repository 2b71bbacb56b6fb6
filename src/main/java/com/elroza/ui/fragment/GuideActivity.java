/*
 * Introductory guide screen. initContent lays out the guide, wires the start button to
 * GuideStartClickListener, and fills the ViewFlow pager from GuideAdapter starting at page 0 with
 * a page-switch listener attached.
 */
package com.elroza.ui.fragment;

import android.os.Bundle;
import android.widget.Button;

import com.elroza.R;
import com.elroza.ui.adapter.GuideAdapter;
import com.elroza.ui.view.viewflow.ViewFlow;

public class GuideActivity extends BaseActivity {
  private ViewFlow viewFlow;
  
  @Override
  protected void initContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_guide);
    
    // 开始按钮绑定点击事件
    final Button btnStart = (Button) findViewById(R.id.btn_start);
    btnStart.setOnClickListener(new GuideStartClickListener(this));
    
    // 加载引导页
    viewFlow = (ViewFlow) findViewById(R.id.viewflow);
    final GuideAdapter guideAdapter = new GuideAdapter(GuideActivity.this);
    viewFlow.setAdapter(guideAdapter, 0);
    viewFlow.setOnViewSwitchListener(new GuidePageSwitchListener(this));
  }
}
