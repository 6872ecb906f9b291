/*
 * Tap handler on PrivacySafetyActivity that opens ChangePayPwdActivity through the activity's
 * openActivity helper.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class PrivacyChangePayPwdListener implements View.OnClickListener {
    final PrivacySafetyActivity activity;

    PrivacyChangePayPwdListener(PrivacySafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(ChangePayPwdActivity.class);
    }
}
