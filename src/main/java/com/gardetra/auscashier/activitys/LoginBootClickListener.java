/*
 * Opens BootActivity and finishes the login screen, so login is not left on the back stack.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

    class LoginBootClickListener implements View.OnClickListener {

        final LoginActivity activity;

        LoginBootClickListener(LoginActivity activity) {
            this.activity = activity;

        }

        @Override
        public void onClick(View arg0) {
            activity.openActivity(BootActivity.class);
            activity.finish();
        }
    }
