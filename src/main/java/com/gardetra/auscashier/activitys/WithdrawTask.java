package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 提交请求的线程任务
 * 
 */
class WithdrawTask implements Runnable {

    final WithdrawActivity activity;
    private final String money;
    private final String extra;

    WithdrawTask(WithdrawActivity activity, String money, String extra){
        this.activity = activity;
        this.money = money;
        this.extra = extra;
    }
    
    @Override
    public void run() {
        try {
        	 // Message 11 with extra is sent whether or not the result is null. Errors are
        	 // reported through the handler and also printed.
        	 activity.withdrawResult = activity.apiService.changePhonePayPassword(null, money, "0");
        	 
            activity.sendMessage(11, extra);
        } catch (ApiException e) {
            activity.handleException(e);
            e.printStackTrace();
        }
    }

}
