/*
 * Background job that sends the amount and phone to the withdraw API, stores the reply in
 * withdrawResult and picks a result screen from its flag. Each screen change is posted to the
 * handler as a Runnable, so it runs on the handler's thread. An ApiException goes to
 * handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

/**
 * 提交请求的线程任务
 * 
 */
class WithdrawFlagTask implements Runnable {

    final WithdrawActivity activity;
    private final String money;
    private final String phone;

    WithdrawFlagTask(WithdrawActivity activity, String money, String phone){
        this.activity = activity;
        this.money = money;
        this.phone = phone;
    }

    @Override
    public void run() {
        try {
            activity.withdrawResult = activity.apiService.withdraw(money, phone);
            if (activity.withdrawResult != null) {
                String flag = activity.withdrawResult.getFlag();
                LogUtil.info("flag="+flag);
                // Flag 0 posts the success screen with the amount, 10 the pending screen and 11
                // the fail screen. Any other number matches no case, so nothing is posted.
                // Example: flag "10" parses to 10 and posts WithdrawPendingTask. A null or
                // non-numeric flag makes parseInt throw NumberFormatException, which this catch
                // does not cover.
                switch (Integer.valueOf(Integer.parseInt(flag))) {
                    case 0:
                    	activity.runOnHandler(new WithdrawSuccessTask(this, money));
                        break;
                    case 10:
                        activity.runOnHandler(new WithdrawPendingTask(this, flag));
                        break;
                    case 11:
                    	activity.runOnHandler(new WithdrawFailTask(this, flag));
                        break;
                }

            }
        } catch (ApiException e) {
            activity.handleException(e);
        }
    }
    
    
}
