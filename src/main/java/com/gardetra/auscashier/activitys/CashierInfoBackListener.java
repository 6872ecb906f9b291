/*
 * Click listener that runs the cashier info screen's back handling through onBackPressed instead
 * of finishing it directly.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class CashierInfoBackListener implements View.OnClickListener{

	final CashierInfoActivity activity;
	
	CashierInfoBackListener(CashierInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
