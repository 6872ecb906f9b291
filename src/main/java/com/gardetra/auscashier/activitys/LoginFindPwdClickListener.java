/*
 * Opens FindPwdActivity without finishing the login screen, so backing out of it returns to login.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

    class LoginFindPwdClickListener implements View.OnClickListener {

        final LoginActivity activity;

        LoginFindPwdClickListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View arg0) {
            activity.openActivity(FindPwdActivity.class);
        }
    }
