/*
 * Makes the back button of PayFailFragment act like the system back key by calling the host
 * activity's onBackPressed.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

class PayFailBackListener implements View.OnClickListener {

	final PayFailFragment fragment;

	PayFailBackListener(final PayFailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.onBackPressed();
	}
}
