/*
 * Sets the phone pay password from VerifyPasswordActivity's confirmPassword, read when run()
 * starts. It shares setResult with VerifyPasswordChangeTask, which reports through 522 where this
 * task uses 521.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

/**
 * 设置密码的线程任务
 * 
 */
class VerifyPasswordSetTask implements Runnable {

    final VerifyPasswordActivity activity;

    VerifyPasswordSetTask(VerifyPasswordActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            // Sets confirmPassword as the pay password. The result is stored before message 521,
            // and a null result sends nothing.
            activity.setResult = activity.apiService.setPhonePayPassword(activity.confirmPassword);
            if (activity.setResult != null) {
                activity.sendMessage(521, null);
            }
        } catch (ApiException e) {
            // On an ApiException setResult is not written and 521 is not sent.
            activity.handleException(e);
        }
    }

}
