/*
 * Forwards the submit tap straight to ChangePwdActivity.validateAndSubmit, where validation and
 * submission live.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class ChangePwdSubmitListener implements View.OnClickListener {

        final ChangePwdActivity activity;

        ChangePwdSubmitListener(ChangePwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.validateAndSubmit();
        }

    }
