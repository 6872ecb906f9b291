/*
 * Opens ChosePayMethodActivity for a result with request code 100, then resets the title bar and
 * calls stopPolling. The chosen method comes back as the "pay_method" extra with result 200.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;

class GatheringChoosePayClickListener implements View.OnClickListener {

        final GatheringActivity activity;

        GatheringChoosePayClickListener(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(activity, ChosePayMethodActivity.class);
            activity.startActivityForResult(intent,
                    100);
            activity.titleBar.reset();
            activity.stopPolling();
        }
    }
