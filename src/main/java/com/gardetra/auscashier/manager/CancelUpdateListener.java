/*
 * The "later" button of the update prompt only dismisses the dialog, so no download starts.
 */
package com.gardetra.auscashier.manager;

import android.content.DialogInterface;

class CancelUpdateListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;

	CancelUpdateListener(AppUpdater updater) {
		this.updater = updater;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
