/*
 * Opens VerifyCodeActivity with extra "type" set to 4. This is the alternative to
 * ChangePayPwdOldListener, which opens VerifyPasswordActivity with type 1.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

class ChangePayPwdCodeListener implements View.OnClickListener {
	final ChangePayPwdActivity activity;

	ChangePayPwdCodeListener(ChangePayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, VerifyCodeActivity.class);
		intent.putExtra("type", 4);
		activity.startActivity(intent);
	}
}
