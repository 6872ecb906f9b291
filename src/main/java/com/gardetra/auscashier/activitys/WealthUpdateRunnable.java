/*
 * UI-thread step posted by FetchWealthTask after a "00" reply. It closes the loading dialog and
 * shows the balance and the unsettled amount, each run through StringUtils.formatMoney and
 * followed by " 元".
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.LoadingDialog;

/**
 * 更新财富信息的 UI 任务
 * 用于在主线程中更新账户余额、未结金额等财富数据显示。
 */
class WealthUpdateRunnable implements Runnable {
    final FetchWealthTask task;

    WealthUpdateRunnable(FetchWealthTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        task.activity.balanceItem.setSubtitle(StringUtils.formatMoney(task.activity.accountBalance) + " 元");
        task.activity.outstandingItem.setSubtitle(StringUtils.formatMoney(task.activity.unsettledAmount) + " 元");
    }
}
