/*
 * Button listener that creates an order with the "alipay" method string, the same call
 * GatheringAlipayTabListener makes.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

class GatheringAlipayButtonListener implements View.OnClickListener {

        final GatheringActivity activity;

        GatheringAlipayButtonListener(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View arg0) {
            activity.createOrder("alipay");
        }

    }
