/*
 * Runnable that holds the load task which created it; it stops the list refresh on that task's
 * activity, then closes the loading dialog.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.LoadingDialog;

class AccountBalanceDismissLoadingTask implements Runnable {
	
	final AccountBalanceDetailLoadTask task;
	
	AccountBalanceDismissLoadingTask(AccountBalanceDetailLoadTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.activity.stopListRefresh();
		LoadingDialog.dismiss();
	}
}
