/*
 * Loads one page of withdraw records for AccountBalanceDetailActivity on a worker thread and
 * stores the reply in the activity's result. The loading dialog is closed by a task posted to the
 * UI thread, and message 1 or 2 tells the handler whether a first-page load finished. Failures go
 * to handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

class AccountBalanceDetailLoadTask implements Runnable {
	
	final AccountBalanceDetailActivity activity;
	
	AccountBalanceDetailLoadTask(AccountBalanceDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Cleared at start, before the request runs.
		activity.refreshOnLoad = false;
		try {
			// Runs off the UI thread, using the currentPage and pageSize set by the refresh
			// listener.
			activity.result = activity.apiService.getWithdrawRecord(activity.currentPage, activity.pageSize);

			// The dismiss is posted to the UI thread only when this load showed the dialog.
			if (activity.showLoading) {
				activity.runOnUiThread(new AccountBalanceDismissLoadingTask(this));
			}

			LogUtil.info("1111111111111111111111111" + activity.result);

			if (activity.result != null) {
				LogUtil.info("isRefresh ======================= >" + activity.firstPage);
				// firstPage selects message 1, otherwise 2. A null response sends neither.
				if (activity.firstPage) {

					activity.sendMessage(1, null);
				} else {
					activity.sendMessage(2, null);
				}
			}
		} catch (ApiException e) {
			// No message 1 or 2 is sent on failure, and result keeps its previous value because
			// the assignment never happened.
			activity.handleException(e);
			// The failure path also dismisses, but only when showLoading is set.
			if (activity.showLoading) {
				activity.runOnUiThread(new AccountBalanceDismissLoadingOnErrorTask(this));
			}
		}
	}

}
