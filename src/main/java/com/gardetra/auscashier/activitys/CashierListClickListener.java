/*
 * Settings tap handler that hands CashierListActivity to the activity's openActivity helper
 * instead of building an intent itself.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class CashierListClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CashierListClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(CashierListActivity.class);
    }
}
