/*
 * Background job that loads the business chart into activity.result and posts message 200 when it
 * is non-null. An ApiException goes to handleException.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.view.LoadingDialog;

class AnalysisLoadTask implements Runnable {
	
	final AnalysisActivity activity;
	
	AnalysisLoadTask(AnalysisActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			activity.result = activity.apiService.getBusinessChart();
			if (activity.result != null) {
				activity.sendMessage(200, null);
			}
		} catch (ApiException e) {
			activity.handleException(e);
		} finally {
			// Placed in finally so the dialog closes on success, on a null result and on an
			// ApiException alike.
			LoadingDialog.dismiss();
		}
	}

}
