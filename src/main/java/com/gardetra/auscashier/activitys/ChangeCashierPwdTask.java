package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 吧台账号修改密码任务
 * 调用接口处理吧台密码变更请求。
 */
class ChangeCashierPwdTask implements Runnable {
    private final String password;
    final SetChangeCashierPwdActivity activity;

    ChangeCashierPwdTask(SetChangeCashierPwdActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void run() {
        try {
            activity.response = activity.apiService.resetCashierPassword(activity.username, password);
            activity.sendMessage(11, null);
        } catch (ApiException e) {
            activity.handleException(e);
            e.printStackTrace();
        }
    }
}
