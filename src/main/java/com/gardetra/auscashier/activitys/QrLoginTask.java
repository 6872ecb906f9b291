/*
 * Copies cashierInfo's merchant id and pay key into AppConstants' static fields. It then checks
 * the QR code for cashierInfo's user name and stores the reply in loginResponse.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.exception.ApiException;

/**
 * 账户信息加载任务
 * <p>
 * 保存当前账户信息，并请求加载账户数据。
 * </p>
 */
class QrLoginTask implements Runnable {
    final LoginActivity activity;

    QrLoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // These statics are set before the request and stay set even when the request fails.
        AppConstants.merId = activity.cashierInfo.getMerId();
        AppConstants.payKey = activity.cashierInfo.getPayKey();
        try {
            activity.loginResponse = activity.apiService.checkQrCode(activity.cashierInfo.getUserName());
            // Message 0 is sent even for a null reply; only an ApiException skips it.
            activity.sendMessage(0, null);
        } catch (ApiException e) {
            activity.handleException(e);
            e.printStackTrace();
        }
    }
}
