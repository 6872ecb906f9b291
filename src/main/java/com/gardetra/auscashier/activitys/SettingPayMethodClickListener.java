/*
 * Opens ChosePayMethodActivity through SettingActivity.openActivity; the clicked view is ignored,
 * so every view using this listener does the same.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class SettingPayMethodClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingPayMethodClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(ChosePayMethodActivity.class);
    }
}
