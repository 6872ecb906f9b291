package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.LoadingDialog;

/**
 * 关闭加载弹窗，并以数字动画显示账户金额
 */
class WealthViewUpdateRunnable implements Runnable {
    final AccountBalanceLoadTask task;

    WealthViewUpdateRunnable(AccountBalanceLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        // 账户余额动画
        task.activity.balanceView.setValue(Float.parseFloat(task.activity.balanceText));
        task.activity.balanceView.setDuration(1000L);
        task.activity.balanceView.start();
        // 未结金额动画
        task.activity.outstandingView.setValue(Float.parseFloat(task.activity.outstandingText));
        task.activity.outstandingView.setDuration(1000L);
        task.activity.outstandingView.start();
    }
}
