/*
 * TimerTask that, when a Timer runs it, asks the system InputMethodManager to show the soft
 * keyboard for the given PasswordView.
 */
package com.gardetra.auscashier.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.gardetra.auscashier.view.PasswordView;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    private final PasswordView passwordView;

    ShowKeyboardTask(PasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) passwordView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 make a plain request for the keyboard.
        inputManager.showSoftInput(passwordView, 0);
    }
}
