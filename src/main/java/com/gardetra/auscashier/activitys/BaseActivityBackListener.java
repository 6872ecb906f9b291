/*
 * Click listener that BaseActivity installs on the title bar's third button. It runs the
 * activity's back handling, which in BaseActivity also applies the exit animation.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class BaseActivityBackListener implements View.OnClickListener{

	final BaseActivity activity;
	
	BaseActivityBackListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
