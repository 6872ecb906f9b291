/*
 * Tab listener that creates an order with the "alipay" method string, the same call
 * GatheringAlipayButtonListener makes.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class GatheringAlipayTabListener implements View.OnClickListener {

        final GatheringActivity activity;

        GatheringAlipayTabListener(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View arg0) {
            activity.createOrder("alipay");
        }
    }
