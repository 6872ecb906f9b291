/*
 * Back button handler for VerifyCodeActivity; each tap calls onBackPressed on the activity.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class VerifyCodeBackListener implements View.OnClickListener {
    final VerifyCodeActivity activity;

    VerifyCodeBackListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
