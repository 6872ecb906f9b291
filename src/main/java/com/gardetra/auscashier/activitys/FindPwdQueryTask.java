/*
 * Background job that looks up activity.phoneNum through apiService.findPhone. It keeps the reply
 * in activity.responseData and sends message 24 when the reply is non-null; an ApiException goes
 * to handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

class FindPwdQueryTask implements Runnable {

    final FindPwdActivity activity;

    FindPwdQueryTask(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.responseData = activity.apiService.findPhone(activity.phoneNum);
            if (activity.responseData != null) {
                activity.sendMessage(24, null);
            }
        } catch (ApiException ex) {
            activity.handleException(ex);
        }
    }

}
