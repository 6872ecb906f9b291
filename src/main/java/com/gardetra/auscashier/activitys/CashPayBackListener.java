/*
 * Click listener that runs the cash payment screen's back handling through onBackPressed instead
 * of finishing it directly.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class CashPayBackListener implements View.OnClickListener{

	final CashPayActiviy activity;
	
	CashPayBackListener(CashPayActiviy activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
