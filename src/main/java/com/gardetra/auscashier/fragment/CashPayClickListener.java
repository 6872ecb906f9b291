/*
 * Passes clicks on the cash-pay button to AmountInputFragment.startCashPay, which checks the
 * amount before opening the cash payment screen.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

class CashPayClickListener implements View.OnClickListener {
	final AmountInputFragment fragment;

	CashPayClickListener(AmountInputFragment amountInputFragment) {
		fragment = amountInputFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startCashPay();
	}
}
