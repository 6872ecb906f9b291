/*
 * Shows a static screen from activity_quick_start whose title bar reads "关于我们". The title is set
 * in initData, after initView has bound the bar.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.view.TitleBar;

public class QuickStartActivity extends BaseActivity {
    private TitleBar titleBar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_quick_start);
        titleBar = (TitleBar)findViewById(R.id.about_titlebar);
    }
    
    @Override
    protected void initData() {
        titleBar.setSubtitle("关于我们");
        setupTitleBar(titleBar);
    }
}
