/*
 * Click listener that opens the transaction money screen and then applies the enter transition,
 * which must follow startActivity.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class AnalysisTransMoneyListener implements View.OnClickListener {

	final AnalysisActivity activity;
	
	AnalysisTransMoneyListener(AnalysisActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openActivity(TransMoneyActicity.class);
		activity.applyEnterAnimation();
	}

}
