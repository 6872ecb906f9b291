/*
 * Click listener that passes the click on to the activity's submitFeedback.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class AdviseBackSubmitListener implements View.OnClickListener {
	
	final AdviseBackActivity activity;
	
	AdviseBackSubmitListener(AdviseBackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitFeedback();
	}

}
