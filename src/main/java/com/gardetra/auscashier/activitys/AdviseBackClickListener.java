/*
 * Opens AdviseBackActivity when the bound view is tapped, building an explicit intent from the
 * application context and starting it through the settings activity.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

class AdviseBackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    AdviseBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), AdviseBackActivity.class);
        activity.startActivity(intent);
    }
}
