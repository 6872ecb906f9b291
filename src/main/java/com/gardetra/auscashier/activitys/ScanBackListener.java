/*
 * Back button handler for ScanCodeLoginActivity that calls the activity's onBackPressed when
 * tapped.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class ScanBackListener implements View.OnClickListener {

    final ScanCodeLoginActivity activity;

    ScanBackListener(ScanCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.onBackPressed();
    }
}
