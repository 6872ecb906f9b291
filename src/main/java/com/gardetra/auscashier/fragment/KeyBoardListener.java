/*
 * Routes keypad events to AmountInputFragment. The delete key removes the last character of the
 * amount buffer through deleteDigits, and other keys reach appendDigit only after a length check.
 */
package com.gardetra.auscashier.fragment;

import android.util.Log;

import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.KeyInputListener;

class KeyBoardListener implements KeyInputListener {
	final AmountInputFragment fragment;

	KeyBoardListener(AmountInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDeleteKey() {
		int length = fragment.amountBuffer.length();
		Log.i("da", length + "//duan");
		Log.i("da", (fragment.amountBuffer.toString()) + "//duanzhi");
		fragment.deleteDigits(length, length - 1);
	}

	@Override
	public void onKeyInput(String digit) {
		// Refuses any key, a dot included, once the buffer holds eight or more characters with no
		// dot or eleven or more in all, and shows an out-of-range toast instead.
		if(fragment.amountBuffer.toString().indexOf(".") < 0 && fragment.amountBuffer.toString().length()>=8){
			ToastUtils.showToast(fragment.activity, "交易金额超出范围");
		}else if(fragment.amountBuffer.toString().length()>=11){
			ToastUtils.showToast(fragment.activity, "交易金额超出范围");
		} else{
		      fragment.appendDigit(digit);
		 }
	}

}
