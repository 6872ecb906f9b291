/*
 * Back button handler for MyAccountActivity that forwards each tap to onBackPressed, the method
 * the system back key also calls.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

/**
 * 我的账户页 - 返回按钮点击监听器
 */
class MyAccountBackListener implements View.OnClickListener {
    final MyAccountActivity activity;

    MyAccountBackListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * 当控件被点击时触发，执行返回操作
     *
     * @param v 被点击的控件视图
     */
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
