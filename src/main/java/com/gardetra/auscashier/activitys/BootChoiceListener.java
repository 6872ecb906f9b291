/*
 * Handles the two banner buttons on the boot screen. Each opens the login screen with a logintype
 * extra, 10 for the first button and 11 for the second. It then finishes the boot screen so back
 * does not return to it.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

import com.gardetra.auscashier.view.BannerButtonListener;

class BootChoiceListener implements BannerButtonListener {
	
	final BootActivity activity;
	
	BootChoiceListener(BootActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSecondButtonClick(View view) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("logintype", 11);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onFirstButtonClick(View view) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("logintype", 10);
		activity.startActivity(intent);
		activity.finish();
	}

}
