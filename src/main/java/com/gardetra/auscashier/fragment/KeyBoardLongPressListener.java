/*
 * Clears the whole amount on a long press of the keypad. It sets resetPending first, so
 * deleteDigits, deleting from index 0, leaves "0" on screen rather than a blank.
 */
package com.gardetra.auscashier.fragment;

import android.util.Log;

import com.gardetra.auscashier.view.LongPressListener;

class KeyBoardLongPressListener implements LongPressListener {
	final AmountInputFragment fragment;

	KeyBoardLongPressListener(AmountInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongPress() {
		int length = fragment.amountBuffer.length();
		Log.i("da", length + "//chang");
		fragment.resetPending = true;
		fragment.deleteDigits(length, 0);
		return true;
	}
}
