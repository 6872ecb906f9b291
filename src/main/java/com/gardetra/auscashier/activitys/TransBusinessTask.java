/*
 * Fetches the cumulative line count for a business type on a worker thread, stores it in
 * TransBusinessActicity.response and posts message 27 when it is non-null.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 交易记录查询任务类
 * 调用 API 获取交易记录数据，并通知 UI 更新。
 */
class TransBusinessTask implements Runnable {
    private final String businessType;
    final TransBusinessActicity activity;

    TransBusinessTask(TransBusinessActicity activity, String businessType) {
        this.activity = activity;
        this.businessType = businessType;
    }

    @Override
    public void run() {
        try {
            activity.response = activity.apiService.getCumulativeLineCount(businessType);
            if (activity.response != null) {
                activity.sendMessage(27, null);
            }
        } catch (ApiException e) {
            // Neither a null reply nor an exception posts message 27.
            activity.handleException(e);
        }
    }
}
