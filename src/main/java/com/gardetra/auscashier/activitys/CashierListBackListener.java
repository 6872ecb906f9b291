/*
 * Back button handler that closes the cashier list screen by finishing its activity.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class CashierListBackListener implements View.OnClickListener {
	final CashierListActivity activity;

	CashierListBackListener(CashierListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
