/*
 * Logs in from a worker thread with the username and password given at construction. A non-null
 * reply is kept in loginResponse and reported with message 200; a null reply sends nothing, and an
 * ApiException goes to handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 登录请求任务
 * 发起登录请求，获取登录结果。
 */
class OwnerLoginTask implements Runnable {
    final LoginActivity activity;
    private final String username;
    private final String password;

    OwnerLoginTask(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        try {
            activity.loginResponse = activity.apiService.login(username, password);
            if (activity.loginResponse != null) {
                activity.sendMessage(200, null);
            }
        } catch (ApiException e) {
            activity.handleException(e);
        }
    }
}
