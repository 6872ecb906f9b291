/*
 * Opens VerifyPasswordActivity with type 1, which makes that screen start at step 1 and ask for
 * the current password before a new one.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

class ChangePayPwdOldListener implements View.OnClickListener {
	final ChangePayPwdActivity activity;

	ChangePayPwdOldListener(ChangePayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, VerifyPasswordActivity.class);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
