/*
 * Background load of one page of cashiers, using the activity's currentPage and pageSize as
 * strings. It stores the reply and posts message 1 or 2, then ends the refresh state and loading
 * dialog on the UI thread.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;

class CashierListRefreshTask implements Runnable {
	final CashierListActivity activity;

	CashierListRefreshTask(CashierListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// needReload is cleared before the request, so it stays false even when the request
		// throws.
		activity.needReload = false;
		try {
			 activity.response = activity.apiService.getCashierList(
					activity.currentPage + "", activity.pageSize+"");
			// A null reply posts no message, but RefreshDoneRunnable still runs.
			if (activity.response != null) {
				LogUtil.info("isRefresh ======================= >" + activity.isRefresh);
				// isRefresh is true after pull-to-refresh and false after load-more.
				if (activity.isRefresh) {
					activity.sendMessage(1, null);
				} else {
					activity.sendMessage(2, null);
				}
			}
			activity.runOnUiThread(new RefreshDoneRunnable(this));
		} catch (ApiException e) {
			activity.handleException(e);
			// On failure the same cleanup runs on the UI thread, so the list does not stay in its
			// refreshing state.
			activity.runOnUiThread(new RefreshErrorRunnable(this));
		}
	}
}
