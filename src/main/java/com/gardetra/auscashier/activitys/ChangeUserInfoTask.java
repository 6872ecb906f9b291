/*
 * Background job that sends activity.nickName with the user's uid through the CashierApi singleton
 * rather than the activity's apiService. It stores the reply on activity.response and sends
 * message 200 when the reply is non-null; an ApiException goes to handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.net.CashierApi;

    class ChangeUserInfoTask implements Runnable {

        final ChangeUserInfoActivity activity;

        ChangeUserInfoTask(ChangeUserInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                // If userInfo is null, nothing is sent and no message or error reaches the UI.
                if (activity.userInfo != null) {
                    activity.response = CashierApi.getInstance().updatePersonInfo(activity.nickName, activity.userInfo.getUid());
                    if (activity.response != null) {
                        activity.sendMessage(200, null);
                    }
                }

            } catch (ApiException ex) {
                activity.handleException(ex);
            }
        }
    }
