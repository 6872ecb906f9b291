/*
 * Posted to the UI thread when a cashier page load throws ApiException. It does the same cleanup
 * as RefreshDoneRunnable, so the list leaves its loading state.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.LoadingDialog;

class RefreshErrorRunnable implements Runnable {
	final CashierListRefreshTask parentTask;

	RefreshErrorRunnable(CashierListRefreshTask parent) {
		parentTask = parent;
	}

	@Override
	public void run() {
		parentTask.activity.finishRefresh();
		LoadingDialog.dismiss();
	}
}
