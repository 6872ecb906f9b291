/*
 * Posted to the UI thread after a cashier page load returns without an exception. It ends the
 * list's refresh state and hides the loading dialog.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.LoadingDialog;

class RefreshDoneRunnable implements Runnable {
	final CashierListRefreshTask parentTask;

	RefreshDoneRunnable(CashierListRefreshTask parent) {
		parentTask = parent;
	}

	@Override
	public void run() {
		parentTask.activity.finishRefresh();
		LoadingDialog.dismiss();
	}
}
