/*
 * Click listener that opens the transaction business screen and then applies the enter transition,
 * which must follow startActivity.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class AnalysisTransBusinessListener implements View.OnClickListener {

	final AnalysisActivity activity;
	
	AnalysisTransBusinessListener(AnalysisActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openActivity(TransBusinessActicity.class);
		activity.applyEnterAnimation();
	}

}
