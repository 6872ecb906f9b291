/*
 * Holds only the LoginActivity and calls back into it; the listener keeps no state of its own.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

    /**
     * Hides the keyboard on every click, but shows the account list only once the activity is
     * initialized.
     */
    class LoginDropArrowListener implements View.OnClickListener {

        final LoginActivity activity;

        LoginDropArrowListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.initialized) {
                activity.showAccountPopup();
            }
            // This call comes after the popup call, so the keyboard is closed whether or not the
            // popup opened.
            activity.hideKeyboard(activity);
        }

    }
