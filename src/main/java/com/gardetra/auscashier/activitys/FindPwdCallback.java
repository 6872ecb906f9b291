package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.CountDownListener;

/**
 * Countdown callback for the find-password screen; only the finish path acts.
 */
class FindPwdCallback implements CountDownListener {

    final FindPwdActivity activity;

    FindPwdCallback(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick() {

    }

    @Override
    public void onFinish() {
        // Re-enables phone entry and caches the current phone number and SMS code.
        activity.phoneEdit.setEnabled(true);
        activity.cacheCode(activity.phoneNum, activity.smsCode);
    }
}
