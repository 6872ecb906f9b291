/*
 * Posts a ShowKeyboardTask on the password view 200 ms later, so showSoftInput returns at once and
 * the keyboard is requested afterwards.
 */
package com.gardetra.auscashier.util;

import com.gardetra.auscashier.view.PasswordView;

public class KeyboardUtils {

	/**
	 * Shows the soft keyboard for the password view a moment later, once it holds focus.
	 */
	public static void showSoftInput(PasswordView passwordView) {
		passwordView.postDelayed(new ShowKeyboardTask(passwordView), 200);
	}
}
