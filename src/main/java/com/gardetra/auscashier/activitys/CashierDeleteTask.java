/*
 * Background job that deletes a cashier by user name through the activity's API service and stores
 * the reply on the activity. It then posts message 3; an ApiException goes to handleException
 * instead.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.model.SessionInfo;

class CashierDeleteTask implements Runnable {
	final CashierListActivity activity;
	private final SessionInfo cashierItem;

	CashierDeleteTask(CashierListActivity activity,
					  SessionInfo cashierItem) {
		this.activity = activity;
		this.cashierItem = cashierItem;
	}

	@Override
	public void run() {
		try {
			activity.response = activity.apiService.deleteCashier(cashierItem.getUserName());
			activity.sendMessage(3, null);
		} catch (ApiException e) {
			activity.handleException(e);
			e.printStackTrace();
		}
	}
}
