package com.gardetra.auscashier.activitys;

import android.view.View;

class ChosePayMethodClickListener2 implements View.OnClickListener {
    final SettingActivity activity;

    ChosePayMethodClickListener2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(ChosePayMethodActivity.class);
    }
}
