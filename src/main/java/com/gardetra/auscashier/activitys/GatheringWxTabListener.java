/*
 * Tab listener that creates an order with the "wx" method string, the same call
 * GatheringWxButtonListener makes.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class GatheringWxTabListener implements View.OnClickListener {

        final GatheringActivity activity;

        GatheringWxTabListener(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View arg0) {
            activity.createOrder("wx");
        }
    }
