package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.CountDownListener;

/**
 * Countdown callback for the find-password screen; only the failure path acts.
 */
class FindPwdCallback implements CountDownListener {

    final FindPwdActivity activity;

    FindPwdCallback(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {
        // Re-enables phone entry and caches the current phone number and SMS code.
        activity.phoneEdit.setEnabled(true);
        activity.cacheCode(activity.phoneNum, activity.smsCode);
    }
}
