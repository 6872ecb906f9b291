/*
 * Posted by FetchWealthTask to the UI thread for flag "022". It closes the static LoadingDialog,
 * then shows the no-data toast on the task's activity.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;

/**
 * 无财富数据时的提示任务
 * 当查询不到用户财富信息时，关闭加载弹窗并显示“沒有找到对应数据”提示。
 */
class NoWealthDataRunnable implements Runnable {
    final FetchWealthTask task;

    NoWealthDataRunnable(FetchWealthTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        ToastUtils.showToast(task.activity, "沒有找到对应数据");
    }
}
