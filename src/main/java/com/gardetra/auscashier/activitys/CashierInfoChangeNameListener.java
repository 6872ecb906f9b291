/*
 * Opens the name change screen for the current cashier, passing changetype 22 and the cashier
 * object, and waits for a result.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

class CashierInfoChangeNameListener implements View.OnClickListener{

	final CashierInfoActivity activity;
	
	CashierInfoChangeNameListener(CashierInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChangeCashierNameActivity.class);
		intent.putExtra("changetype", 22);
		intent.putExtra("cashierinfo", activity.cashier);
		// The activity's onActivityResult must match request code 201 to pick up the change.
		activity.startActivityForResult(intent, 201);
	}

}
