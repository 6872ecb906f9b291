/*
 * Password dialog callback for a withdrawal that captures the amount and phone when created. Once
 * the entered value is longer than five characters, it closes the dialog and passes the password,
 * amount and phone to submitWithdraw.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.PasswordDialog;
import com.gardetra.auscashier.view.PasswordInputListener;

/**
 * 密码输入监听器
 * 
 */
class WithdrawPasswordListener implements PasswordInputListener {

    final WithdrawActivity activity;
    private final PasswordDialog dialog;
    private final String amount;
    private final String phone;

    WithdrawPasswordListener(WithdrawActivity activity, PasswordDialog dialog, String amount, String phone){
        this.activity = activity;
        this.dialog = dialog;
        this.amount = amount;
        this.phone = phone;
    }
    
    @Override
    public void onPasswordComplete(String value) {
        // Example: a five-character value is ignored and the dialog stays open, while six or more
        // characters submit.
        if (value.length() > 5) {
            dialog.dismiss();
            activity.submitWithdraw(value, amount, phone);
        }
    }

}
