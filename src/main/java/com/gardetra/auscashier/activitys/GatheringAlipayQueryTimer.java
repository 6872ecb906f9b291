/*
 * TimerTask that TaskScheduler runs repeatedly to poll the Alipay state of one out-trade number.
 * Each run increments pollCount, logs the count, stores the query reply in responseData and sends
 * message 15 when the reply is non-null. An ApiException goes to handleException, and later runs
 * keep polling.
 */
package com.gardetra.auscashier.activitys;

import java.util.TimerTask;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;

class GatheringAlipayQueryTimer extends TimerTask {

        final GatheringActivity activity;

        private final String outTradeNo;

        GatheringAlipayQueryTimer(GatheringActivity activity, String outTradeNo) {
            this.activity = activity;
            this.outTradeNo = outTradeNo;
        }

        @Override
        public void run() {
            try {
                // pollCount is static on GatheringActivity and shared with GatheringWxQueryTimer.
                // TaskScheduler resets it to 0 on each schedule, so the log counts 1, 2, 3 from
                // every new polling run.
                GatheringActivity.pollCount++;
                LogUtil.warn("queryAlipayState ========== > outtradeno : "
                        + outTradeNo + ", time : "
                        + StringUtils.getDateTime() + ", count : "
                        + GatheringActivity.pollCount);
                activity.responseData = activity.apiService
                        .queryAliPrepay(outTradeNo);

                if (activity.responseData != null) {
                    activity.sendMessage(15,
                            null);
                }
            } catch (ApiException ex) {
                activity.handleException(ex);
            }
        }
    }
