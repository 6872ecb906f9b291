/*
 * Changes the phone pay password from a worker thread. confirmPassword and oldPassword are read
 * from VerifyPasswordActivity when run() starts, not at construction, so both must be set before
 * the task runs.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 重设密码的线程任务
 * 
 */
class VerifyPasswordChangeTask implements Runnable {

    final VerifyPasswordActivity activity;

    VerifyPasswordChangeTask(VerifyPasswordActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            // Sends confirmPassword with oldPassword and mode "1". The result is stored before
            // message 522, and a null result sends no message.
            activity.setResult = activity.apiService.changePhonePayPassword(activity.confirmPassword, activity.oldPassword, "1");
            if (activity.setResult != null) {
                activity.sendMessage(522, null);
            }
        } catch (ApiException e) {
            // A failure leaves setResult with its previous value and sends no 522.
            activity.handleException(e);
        }
    }

}
