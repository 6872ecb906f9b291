package com.gardetra.auscashier.fragment;

import android.util.Log;

import com.gardetra.auscashier.view.ReadyChecker;

class KeyBoardLongPressListener implements ReadyChecker {
	final AmountInputFragment fragment;

	KeyBoardLongPressListener(AmountInputFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Clears the whole amount to "0". The flag must be set before deleteDigits reads it. Always
	 * returns true.
	 */
	@Override
	public boolean isReady() {
		int length1 = fragment.amountBuffer.length();
		Log.i("da", length1 + "//chang");
		fragment.resetPending = true;
		fragment.deleteDigits(length1, 0);
		return true;
	}
}
