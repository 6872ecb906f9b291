/*
 * Handles the title bar's confirm button on AmountInputFragment. A user without a uid goes to
 * SettingActivity, which matches the settings icon that createView sets in that case. A user with
 * a uid opens the drawer when the host is AusCashierActivity, and any other host ignores the
 * click.
 */
package com.gardetra.auscashier.fragment;

import android.text.TextUtils;
import android.view.View;

import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.SettingActivity;

class SettingsOrRefreshListener implements View.OnClickListener {
	final AmountInputFragment fragment;

	SettingsOrRefreshListener(AmountInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if(TextUtils.isEmpty(fragment.merchantInfo.getUid())){
			fragment.activity.openActivity(SettingActivity.class);
		}else{
			if(fragment.activity!=null&&fragment.activity instanceof AusCashierActivity){
				((AusCashierActivity)fragment.activity).openDrawer();
			}
		}
	}
}
