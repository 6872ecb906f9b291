/*
 * UI-thread step for AccountBalanceLoadTask. It closes the loading dialog, then animates totalView
 * to accountBalance and availableView to withdrawBalance, each over 1000 ms.
 */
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
        task.activity.totalView.setValue(Float.parseFloat(task.activity.accountBalance));
        task.activity.totalView.setDuration(1000L);
        task.activity.totalView.start();
        // 未结金额动画
        task.activity.availableView.setValue(Float.parseFloat(task.activity.withdrawBalance));
        task.activity.availableView.setDuration(1000L);
        task.activity.availableView.start();
    }
}
