/*
 * Back button handler for PrivacySafetyActivity; each tap simply calls the activity's
 * onBackPressed.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class PrivacyBackListener implements View.OnClickListener {
    final PrivacySafetyActivity activity;

    PrivacyBackListener(PrivacySafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
