/*
 * Update button of the prompt: it closes the prompt, then opens the progress dialog, which also
 * starts the download.
 */
package com.gardetra.auscashier.manager;

import android.content.DialogInterface;

class ConfirmUpdateListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;

	ConfirmUpdateListener(AppUpdater updater) {
		this.updater = updater;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.showDownloadDialog();
	}
}
