/*
 * Background job that sends the old and new password with the user's uid through apiService. It
 * stores the reply on activity.response and sends message 200 when the reply is non-null; an
 * ApiException goes to handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

class ChangePwdTask implements Runnable {

    final ChangePwdActivity activity;

    private final String oldPassword;
    private final String newPassword;

    ChangePwdTask(ChangePwdActivity activity, String oldPassword,
                  String newPassword) {
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public void run() {
        try {
            // activity.userInfo must be set before this runs, because getUid() is called on it
            // without a null check.
            activity.response = activity.apiService.changePassword(oldPassword, newPassword, activity.userInfo.getUid());
            if (activity.response != null) {
                activity.sendMessage(200, null);
            }
        } catch (ApiException ex) {
            activity.handleException(ex);
        }
    }
}
