/*
 * Posted by LoadOutstandingTask after every request that returns, null reply included, following
 * the refresh or load-more message.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.LoadingDialog;

/**
 * 未结金额加载完成后的 UI 更新任务
 * 停止刷新动画并关闭加载弹窗。
 */
class OutstandingLoadedRunnable implements Runnable {
    final LoadOutstandingTask task;

    OutstandingLoadedRunnable(LoadOutstandingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.stopRefresh();
        LoadingDialog.dismiss();
    }
}
