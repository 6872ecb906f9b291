/*
 * Sends clicks on the online pay button to AmountInputFragment.startOnlinePay, which checks the
 * amount and then submits the order.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

class OnlinePayClickListener implements View.OnClickListener {
	final AmountInputFragment fragment;

	OnlinePayClickListener(AmountInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startOnlinePay();
	}
}
