/*
 * Title bar back handler for the change-name screen. It calls onBackPressed rather than finish, so
 * the activity's own back handling also runs.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

/**
 * Function: 点击事件监听器
 */

class ChangeNameBackListener implements View.OnClickListener {
	final ChangeCashierNameActivity activity;

	ChangeNameBackListener(ChangeCashierNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
