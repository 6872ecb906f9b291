/*
 * Forwards a tap on the save control to ChangeUserInfoActivity.submitNickName, where the nickname
 * submission logic lives.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class ChangeUserInfoSaveListener implements View.OnClickListener {

        final ChangeUserInfoActivity activity;

        ChangeUserInfoSaveListener(ChangeUserInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.submitNickName();
        }
    }
