/*
 * Single-method callback; the whole password arrives as one String.
 */
package com.gardetra.auscashier.view;

/**
 * Told by PasswordView when the password reaches its full length.
 */
public interface PasswordInputListener {
	void onPasswordComplete(String password);
}
