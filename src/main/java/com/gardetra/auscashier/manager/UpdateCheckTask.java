/*
 * Background step of the update check: it stores the server's update info on the updater and posts
 * 3. Any exception posts 4 instead.
 */
package com.gardetra.auscashier.manager;

import com.gardetra.auscashier.net.CashierApi;

class UpdateCheckTask implements Runnable {
	final AppUpdater updater;

	UpdateCheckTask(AppUpdater updater) {
		this.updater = updater;
	}

	public void run() {
		try {
			CashierApi api = CashierApi.getInstance();
			this.updater.updateInfo = api.checkUpdate();
			this.updater.handler.sendEmptyMessage(3);
		} catch (Exception e) {
			e.printStackTrace();
			this.updater.handler.sendEmptyMessage(4);
		}
	}
}
