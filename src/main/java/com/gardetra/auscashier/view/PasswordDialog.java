/*
 * Builds its content once in the constructor, so the views exist before each show(amount,
 * listener) call fills the amount and sets the listener; the close icon is the only view wired to
 * onClick.
 */
package com.gardetra.auscashier.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.R;

/**
 * Pay-password dialog (dialog_password): shows the amount and a PasswordView that reports the
 * full password to the listener; the close icon dismisses it.
 */
public class PasswordDialog extends Dialog implements View.OnClickListener {

	public PasswordDialog(Context context) {
		super(context, R.style.myDialog);
		setContentView(R.layout.dialog_password);
		findViewById(R.id.iv_close).setOnClickListener(this);
	}

	public void show(String amount, PasswordInputListener listener) {
		((TextView) findViewById(R.id.tv_money)).setText(amount);
		((PasswordView) findViewById(R.id.password)).setPasswordListener(listener);
		show();
	}

	/**
	 * Only iv_close is registered with this dialog, so any click reaching here dismisses it.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}
}
