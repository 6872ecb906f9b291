/*
 * Cancel handler for a dialog on the cashier list screen: it dismisses the dialog it was built
 * with and does nothing more.
 */
package com.gardetra.auscashier.activitys;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final CashierListActivity activity;
	private final Dialog dialog;

	DialogDismissListener(CashierListActivity activity,Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog ;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
