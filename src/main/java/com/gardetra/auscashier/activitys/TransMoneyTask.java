/*
 * Loads cumulative business chart data for a type off the main thread. It keeps the reply in
 * TransMoneyActicity.response and posts message 26 when the reply is non-null.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.view.LoadingDialog;

/**
 * 交易资金数据请求任务类
 * 获取交易资金相关数据，并发送回调消息。
 */
class TransMoneyTask implements Runnable {
    private final String type;
    final TransMoneyActicity activity;

    TransMoneyTask(TransMoneyActicity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            activity.response = activity.apiService.getCumulativeBusinessChart(type);
            if (activity.response != null) {
                activity.sendMessage(26, null);
            }
        } catch (ApiException e) {
            activity.handleException(e);
        } finally {
            // Placed in finally so the dialog closes after success, a null reply or an exception;
            // the call runs on the worker thread.
            LoadingDialog.dismiss();
        }
    }
}
