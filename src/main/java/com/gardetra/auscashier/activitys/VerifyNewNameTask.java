/*
 * Background job that passes a proposed cashier name to the API service's generateCashierCode call
 * and stores the reply on the activity. It then posts message 2; an ApiException goes to
 * handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

class VerifyNewNameTask implements Runnable {
	final ChangeCashierNameActivity activity;
	private final String newName;

	VerifyNewNameTask(ChangeCashierNameActivity activity, String newName) {
		this.activity = activity;
		this.newName = newName;
	}

	@Override
	public void run() {
		try {
			activity.response = activity.apiService.generateCashierCode(newName);
			activity.sendMessage(2, null);
		} catch (ApiException e) {
			activity.handleException(e);
			e.printStackTrace();
		}
	}
}
