/*
 * Static facade over DialogUtil, so callers open and close the loading dialog without holding a
 * reference to it; show passes null as DialogUtil's second argument.
 */
package com.gardetra.auscashier.view;

import android.content.Context;

import com.gardetra.auscashier.util.DialogUtil;

/**
 * The loading dialog shown while a request runs: DialogUtil's loading dialog (dialog_loading).
 */
public class LoadingDialog {

	public static void show(Context context) {
		DialogUtil.showLoading(context, null);
	}

	/**
	 * Closes the loading dialog; does nothing when none is showing.
	 */
	public static void dismiss() {
		DialogUtil.dismiss();
	}
}
