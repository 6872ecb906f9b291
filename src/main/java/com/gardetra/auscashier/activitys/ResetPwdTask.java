/*
 * Resets the password for a username on a worker thread and leaves the reply in
 * ResetPwdActivity.responseData for the handler of message 200.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 重置密码任务
 * 向服务器发送重置密码请求，返回执行结果。
 */
class ResetPwdTask implements Runnable {
    private final String username;
    private final String password;
    final ResetPwdActivity activity;

    ResetPwdTask(ResetPwdActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;  // 用户名
        this.password = password;  // 新密码
    }

    @Override
    public void run() {
        try {
            activity.responseData = activity.apiService.resetPassword(username, password);
            // Sent even for a null response, so the loading dialog is closed; the screen judges it.
            activity.sendMessage(200, null);
        } catch (ApiException e) {
            // On failure message 200 is not sent; only handleException runs.
            activity.handleException(e);
        }
    }
}
