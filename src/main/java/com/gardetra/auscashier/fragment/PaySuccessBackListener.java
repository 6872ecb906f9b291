/*
 * Makes the back button of PaySuccessFragment act like the system back key by calling the host
 * activity's onBackPressed.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

class PaySuccessBackListener implements View.OnClickListener {

	final PaySuccessFragment fragment;

	PaySuccessBackListener(final PaySuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.onBackPressed();
	}
}
