/*
 * Background job that requests a WeChat prepay through apiService.wechatPrepay. It passes the
 * trade number and status already on activity.orderInfo plus AppConstants.appTitle, stores the
 * reply in responseData and sends message 13. GatheringAlipayOrderTask follows the same path with
 * message 14.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.exception.ApiException;

class GatheringWxOrderTask implements Runnable {

        final GatheringActivity activity;

        GatheringWxOrderTask(GatheringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                // Reads getTradeNo() as already stored on orderInfo, which GatheringNewOrderTask
                // sets only after addOrder returns.
                activity.responseData = activity.apiService.wechatPrepay(
                        activity.orderInfo.getTradeNo(),
                        activity.orderInfo.getTradeStatus(),
                        AppConstants.appTitle);

                // A null reply sends nothing, so the UI receives neither message 13 nor an error.
                if (activity.responseData != null) {
                    activity.sendMessage(13, null);
                }

            } catch (ApiException ex) {
                activity.handleException(ex);
            }
        }
    }
