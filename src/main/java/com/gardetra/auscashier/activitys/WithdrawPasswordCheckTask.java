/*
 * Worker-thread step of a withdrawal. The entered password goes to changePhonePayPassword with a
 * null first argument and mode "0", the same call VerifyPasswordChangeTask makes with mode "1".
 * The amount given at construction is handed on to the handler.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 提交请求的线程任务
 * 
 */
class WithdrawPasswordCheckTask implements Runnable {

    final WithdrawActivity activity;
    private final String password;
    private final String amount;

    WithdrawPasswordCheckTask(WithdrawActivity activity, String password, String amount){
        this.activity = activity;
        this.password = password;
        this.amount = amount;
    }
    
    @Override
    public void run() {
        try {
        	 // Message 11 with amount is sent whether or not the result is null. Errors are
        	 // reported through the handler and also printed.
        	 activity.withdrawResult = activity.apiService.changePhonePayPassword(null, password, "0");
        	 
            // amount is not sent to the server here; it travels only as the message object.
            activity.sendMessage(11, amount);
        } catch (ApiException e) {
            activity.handleException(e);
            e.printStackTrace();
        }
    }

}
