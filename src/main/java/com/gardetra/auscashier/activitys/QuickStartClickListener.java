/*
 * Settings tap handler that starts QuickStartActivity with an explicit intent built from the
 * application context, not from the activity.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

class QuickStartClickListener implements View.OnClickListener {
    final SettingActivity activity;

    QuickStartClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), QuickStartActivity.class);
        activity.startActivity(intent);
    }
}
