/*
 * Back button handler for VerifyPasswordActivity that forwards each tap to the activity's
 * onBackPressed method.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class VerifyPasswordBackListener implements View.OnClickListener {
    final VerifyPasswordActivity activity;

    VerifyPasswordBackListener(VerifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
