/*
 * Back handler for the pay password change screen; it calls onBackPressed, so the activity's own
 * back handling runs.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class ChangePayPwdBackListener implements View.OnClickListener {
	final ChangePayPwdActivity activity;

	ChangePayPwdBackListener(ChangePayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
