/*
 * Next button handler that opens VerifyCodeActivity with extra "type" set to 4. It then finishes
 * this screen, so pressing back from the new screen does not return here.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

class InitPayPwdNextListener implements View.OnClickListener {

        final InitPayPwdActivity activity;

        InitPayPwdNextListener(InitPayPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, VerifyCodeActivity.class);
            intent.putExtra("type",
                    4);
            activity.startActivity(intent);
            activity.finish();
        }
    }
