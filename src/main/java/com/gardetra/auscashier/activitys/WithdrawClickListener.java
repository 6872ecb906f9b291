/*
 * Click listener that starts the withdrawal flow through the activity's startWithdraw.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {

    final WithdrawActivity activity;

    WithdrawClickListener(WithdrawActivity activity){
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.startWithdraw();
	}
}
