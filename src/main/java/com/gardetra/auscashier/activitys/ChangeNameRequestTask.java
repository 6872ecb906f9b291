/*
 * Background job that sends a new nickname for the activity's current cashier to the API service
 * and stores the reply on the activity. It then posts message 1; an ApiException goes to
 * handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;

class ChangeNameRequestTask implements Runnable {
	final ChangeCashierNameActivity activity;
	private final String newName;

	ChangeNameRequestTask(ChangeCashierNameActivity activity, String newName) {
		this.activity = activity;
		this.newName = newName;
	}

	@Override
	public void run() {
		try {
			activity.response = activity.apiService.changeCashierNickname(activity.cashier.getUserName(),
					newName);
			activity.sendMessage(1, null);
		} catch (ApiException e) {
			activity.handleException(e);
			e.printStackTrace();
		}
	}
}
