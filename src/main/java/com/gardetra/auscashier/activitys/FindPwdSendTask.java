/*
 * Background job that requests an SMS code for activity.phoneNum. It writes the reply into the
 * same responseData field that FindPwdQueryTask uses and sends message 25 when the reply is
 * non-null; an ApiException goes to handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

class FindPwdSendTask implements Runnable {

    final FindPwdActivity activity;

    FindPwdSendTask(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.responseData = activity.apiService.sendSmsCode(activity.phoneNum);
            if (activity.responseData != null) {
                activity.sendMessage(25, null);
            }
        } catch (ApiException ex) {
            activity.handleException(ex);
        }
    }

}
