/*
 * Button listener that creates an order with the "wx" method string, the same call
 * GatheringWxTabListener makes.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class GatheringWxButtonListener implements View.OnClickListener {

        final GatheringActivity activity;

        GatheringWxButtonListener(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View arg0) {
            activity.createOrder("wx");
        }

    }
