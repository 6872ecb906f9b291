/*
 * Posted by LoadOutstandingTask after an ApiException, once handleException has run, to stop the
 * list animation and close the loading dialog.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.LoadingDialog;

/**
 * 加载失败时的 UI 更新任务
 * 当未结金额数据加载失败时，停止刷新动画并关闭加载弹窗。
 */
class OutstandingFailedRunnable implements Runnable {
    final LoadOutstandingTask task;

    OutstandingFailedRunnable(LoadOutstandingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.stopRefresh();
        LoadingDialog.dismiss();
    }
}
