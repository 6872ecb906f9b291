/*
 * Confirms the choice. It returns the string PreferenceUtil holds under payTypeKey as the
 * "pay_method" extra with result code 200, then finishes the screen. If no row was tapped this
 * time, the value is whatever that key already held.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

import com.gardetra.auscashier.util.PreferenceUtil;

    class ChosePayMethodConfirmListener implements View.OnClickListener {

        final ChosePayMethodActivity activity;

        ChosePayMethodConfirmListener(ChosePayMethodActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("pay_method",
                    PreferenceUtil.getString(activity, PreferenceUtil.payTypeKey));
            activity.setResult(200, intent);
            activity.finish();
        }
    }
