/*
 * Cancel button of the download dialog: it dismisses the dialog and sets the flag that the
 * download loop checks after each chunk.
 */
package com.gardetra.auscashier.manager;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;

	CancelDownloadListener(AppUpdater updater) {
		this.updater = updater;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.cancelled = true;
	}
}
