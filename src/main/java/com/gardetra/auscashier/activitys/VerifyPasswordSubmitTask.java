/*
 * Background job that checks the old password by calling changePhonePayPassword with a null first
 * argument and "0" as the last. It stores the reply in verifyResult and sends message 520 only for
 * a non-null reply; an ApiException goes to handleException.
 */
package com.gardetra.auscashier.activitys;

import android.util.Log;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 提交请求的线程任务
 * 
 */
class VerifyPasswordSubmitTask implements Runnable {

    final VerifyPasswordClickListener clickListener;

    VerifyPasswordSubmitTask(VerifyPasswordClickListener clickListener){
		this.clickListener = clickListener;
    }
    @Override
    public void run() {
        try {
            Log.i("mmm", "点了===");
            // verifyResult is written on this worker thread and read by the handler after message
            // 520, so the message is sent only after the write.
            clickListener.activity.verifyResult = clickListener.activity.apiService.changePhonePayPassword(null, clickListener.activity.oldPassword, "0");
            Log.i("mmm", (clickListener.activity.verifyResult == null ? null : clickListener.activity.verifyResult.getFlag()) + "===");
            if (clickListener.activity.verifyResult != null) {
                clickListener.activity.sendMessage(520, null);
            }
        } catch (ApiException e) {
            clickListener.activity.handleException(e);
        }
    }

}
