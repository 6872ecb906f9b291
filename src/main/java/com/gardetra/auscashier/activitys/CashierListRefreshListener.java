package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.Log2;
import com.gardetra.auscashier.view.XListListener;

class CashierListRefreshListener implements XListListener {
	final CashierListActivity activity;

	CashierListRefreshListener(CashierListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Log2.info("==================onRefresh==================");
		activity.hasMore = true;
		activity.currentPage = 1;
		activity.updateCashierState();
	}

	@Override
	public void onLoadMore() {
		Log2.info("==================onLoadMore==================");
		// Moves to the next page with hasMore false, so the task answers with message 2.
		activity.hasMore = false;
		activity.currentPage++;
		activity.updateCashierState();
	}
}
