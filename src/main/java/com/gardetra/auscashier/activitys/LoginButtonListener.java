/*
 * Login button handler that chooses between the cashier login and the shop-owner login from
 * activity.loginType. A value matching neither constant falls through the switch, and the tap does
 * nothing.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

    class LoginButtonListener implements View.OnClickListener {

        final LoginActivity activity;

        LoginButtonListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            switch (activity.loginType) {
            case LoginActivity.CASHIER_LOGIN:
                activity.loginCashier();
                break;
            case LoginActivity.OWNER_LOGIN:
                activity.loginShopOwner();
                break;
            }
        }

    }
