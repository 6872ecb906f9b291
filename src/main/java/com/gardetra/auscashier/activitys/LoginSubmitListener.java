package com.gardetra.auscashier.activitys;

import android.view.View;

    /**
     * Hides the keyboard on every click, but updates cashier state only once the activity is
     * initialized.
     */
    class LoginSubmitListener implements View.OnClickListener {

        final LoginActivity activity;

        LoginSubmitListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.initialized) {
                activity.updateCashierState();
            }
            activity.hideKeyboard(activity);
        }

    }
