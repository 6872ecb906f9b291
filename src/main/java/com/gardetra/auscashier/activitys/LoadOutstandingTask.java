/*
 * Loads one page of unsettled amounts for OutstandingAmountActivity using its pageSize and
 * currentPage. It posts message 1 after a refresh or message 2 after a load-more, then stops the
 * list animation on the UI thread.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

/**
 * 加载未结金额任务
 * 加载用户的待结算金额信息，并通知 UI 更新。
 */
class LoadOutstandingTask implements Runnable {
    final OutstandingAmountActivity activity;

    LoadOutstandingTask(OutstandingAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cleared before the request starts, so it stays false even when the call fails.
        activity.firstLoad = false;
        try {
            LogUtil.info("pageNum ======================= >" + activity.currentPage);
            activity.responseData = activity.apiService.getUnsettledAmount(activity.pageSize, activity.currentPage);
            if (activity.responseData != null) {
                LogUtil.info("isRefresh ======================= >" + activity.isRefresh);
                if (activity.isRefresh) {
                    // 下拉刷新
                    activity.sendMessage(1, null);
                } else {
                    // 加载更多
                    activity.sendMessage(2, null);
                }
            }
            // Posted whether or not the response was null, so the animation and the dialog close
            // after every call that returns.
            activity.runOnUiThread(new OutstandingLoadedRunnable(this));
        } catch (ApiException e) {
            activity.handleException(e);
            // The failure runnable is posted after handleException, so the list does not stay in
            // its refreshing state.
            activity.runOnUiThread(new OutstandingFailedRunnable(this));
        }
    }
}
