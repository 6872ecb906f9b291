/*
 * Click listener that opens the gathering record screen and then applies the enter transition,
 * which Android requires after startActivity.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class AnalysisGatheringListener implements View.OnClickListener {

	final AnalysisActivity activity;
	
	AnalysisGatheringListener(AnalysisActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openActivity(GatheringRecordActivity.class);
		activity.applyEnterAnimation();
	}

}
