/*
 * Click listener that closes the feedback screen by calling finish on the activity it was given.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class AdviseBackFinishListener implements View.OnClickListener{

	final AdviseBackActivity activity;
	
	AdviseBackFinishListener(AdviseBackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
