package com.gardetra.auscashier.activitys;

import android.view.View;

class ChangeNameSubmitListener implements View.OnClickListener {
	final ChangeCashierNameActivity activity;

	ChangeNameSubmitListener(ChangeCashierNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 21 routes to addCashier and 22 to updateCashierName. Any other value does
		// nothing.
		switch (activity.changeType) {
			case 21:
				activity.addCashier();
				break;
			case 22:
				activity.updateCashierName();
				break;
		}
	}
}
