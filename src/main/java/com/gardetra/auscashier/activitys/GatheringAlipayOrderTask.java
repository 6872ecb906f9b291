/*
 * Background job that requests an Alipay prepay through apiService.aliPrepay. It passes the trade
 * number and status already on activity.orderInfo plus AppConstants.appTitle, stores the reply in
 * responseData and sends message 14. GatheringWxOrderTask follows the same path with message 13.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.exception.ApiException;

class GatheringAlipayOrderTask implements Runnable {

        final GatheringActivity activity;

        GatheringAlipayOrderTask(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                // Reads getTradeNo() as already stored on orderInfo, which GatheringNewOrderTask
                // sets only after addOrder returns.
                activity.responseData = activity.apiService.aliPrepay(
                        activity.orderInfo.getTradeNo(),
                        activity.orderInfo.getTradeStatus(),
                        AppConstants.appTitle);

                // A null reply sends nothing, so the UI receives neither message 14 nor an error.
                if (activity.responseData != null) {
                    activity.sendMessage(14, null);
                }

            } catch (ApiException ex) {
                activity.handleException(ex);
            }
        }
    }
