/*
 * Settings tap handler that writes a log line marking the start of an update check and then calls
 * SettingActivity.checkUpdate.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

import com.gardetra.auscashier.util.LogUtil;

class CheckUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CheckUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtil.info("开始检查是否有更新");
        activity.checkUpdate();
    }
}
