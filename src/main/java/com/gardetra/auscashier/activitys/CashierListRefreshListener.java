/*
 * Pull-to-refresh and load-more callbacks for the cashier list. Each sets the activity's isRefresh
 * flag and currentPage, then starts loadCashiers; CashierListRefreshTask reads both.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.XListListener;

class CashierListRefreshListener implements XListListener {
	final CashierListActivity activity;

	CashierListRefreshListener(CashierListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		LogUtil.info("==================onRefresh==================");
		// A refresh always restarts at page 1 with isRefresh true, so the task answers with
		// message 1.
		activity.isRefresh = true;
		activity.currentPage = 1;
		activity.loadCashiers();
	}

	@Override
	public void onLoadMore() {
		LogUtil.info("==================onLoadMore==================");
		// Moves to the next page with isRefresh false, so the task answers with message 2.
		activity.isRefresh = false;
		activity.currentPage++;
		activity.loadCashiers();
	}
}
