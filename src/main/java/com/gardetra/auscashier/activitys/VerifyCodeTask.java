/*
 * Requests an SMS code for the phone in activity.userInfo on a worker thread. It stores the reply
 * in activity.response and posts message 25 when the reply is non-null.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 发送短信验证码任务
 * 在后台线程调用接口请求短信验证码。
 */
class VerifyCodeTask implements Runnable {
    final VerifyCodeActivity activity;

    VerifyCodeTask(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // 调用 API 请求验证码数据
            activity.response = activity.apiService.sendSmsCode(activity.userInfo.getPhone());
            if (activity.response != null) {
                // 发送成功回调
                activity.sendMessage(25, null);
            }
        } catch (ApiException e) {
            // Errors go to handleException, and message 25 is not posted.
            activity.handleException(e);
        }
    }
}
