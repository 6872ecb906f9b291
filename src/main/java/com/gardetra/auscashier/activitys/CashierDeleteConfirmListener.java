/*
 * Confirm-button handler for the cashier delete dialog. It dismisses the dialog first, then asks
 * the list activity to delete the entry captured when the dialog was built.
 */
package com.gardetra.auscashier.activitys;

import android.app.Dialog;
import android.view.View;

import com.gardetra.auscashier.model.SessionInfo;

class CashierDeleteConfirmListener implements View.OnClickListener {
	final CashierListActivity activity;
	private final Dialog dialog;
	/**
	 * The entry is final, so each dialog instance can only delete the cashier it was created for.
	 */
	private final SessionInfo cashierItem;

	CashierDeleteConfirmListener(CashierListActivity activity,
								 Dialog dialog, SessionInfo cashierItem) {
		this.activity = activity;
		this.dialog = dialog;
		this.cashierItem = cashierItem;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.deleteCashier(cashierItem);
	}
}
