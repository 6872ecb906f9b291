/*
 * Sends a new cashier password for activity.username from a worker thread and stores the reply in
 * response.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 吧台账号设置密码任务
 * 调用接口处理吧台密码变更请求。
 */
class ResetCashierPwdTask implements Runnable {
    private final String password;
    final SetChangeCashierPwdActivity activity;

    ResetCashierPwdTask(SetChangeCashierPwdActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void run() {
        try {
            activity.response = activity.apiService.resetCashierPassword(activity.username, password);
            // Message 11 follows every call that returns, null reply included; an ApiException
            // goes to handleException and prints its trace instead.
            activity.sendMessage(11, null);
        } catch (ApiException e) {
            activity.handleException(e);
            e.printStackTrace();
        }
    }
}
