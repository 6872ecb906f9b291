/*
 * Chooses the password screen by cashierState. State 12 opens SetChangeCashierPwdActivity in type
 * 2 with the session user's name, state 11 opens ChangePwdActivity, and any other state ignores
 * the tap.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

import com.gardetra.auscashier.UserSession;

class PrivacyChangePwdListener implements View.OnClickListener {
    final PrivacySafetyActivity activity;

    PrivacyChangePwdListener(PrivacySafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cashierState == 12) {
            Intent intent = new Intent(activity, SetChangeCashierPwdActivity.class);
            intent.putExtra("type", 2);
            // Needs a logged-in session user, because getUser() is dereferenced here without a
            // null check.
            intent.putExtra("username", UserSession.getInstance().getUser().getUserName());
            activity.startActivity(intent);
        } else if (activity.cashierState == 11) {
            activity.openActivity(ChangePwdActivity.class);
        }
    }
}
