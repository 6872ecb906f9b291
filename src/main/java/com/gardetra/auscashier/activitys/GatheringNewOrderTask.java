/*
 * Places a new order from a worker thread. It builds an order number, an operator and a device
 * number, then calls addOrder with orderInfo's getTradeStatus value. When a reply comes back it
 * stores the number on orderInfo and sends message 23 with the caller's orderId. Errors go to
 * handleException and send no message.
 */
package com.gardetra.auscashier.activitys;

import android.text.TextUtils;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.DeviceInfo;
import com.gardetra.auscashier.util.StringUtils;

/**
 * Creates a new order on the server and, on success, records its out-trade number on orderInfo.
 */
class GatheringNewOrderTask implements Runnable {

        final GatheringActivity activity;

        private final String orderId;

        GatheringNewOrderTask(GatheringActivity activity, String orderId) {
            this.activity = activity;
            this.orderId = orderId;
        }

        @Override
        public void run() {
            try {
                // A new order number is generated on every run, so a retry never reuses an earlier
                // one.
                String outtradeNo = StringUtils.generateOrderNo();
                // The operator and device rules match what CaptureActivity's MicropayTask uses
                // when it places an order before paying.
                String orderOptPerson;
                // In cashierState 12 the logged-in user name is sent as operator; any other state
                // sends "00".
                if (activity.cashierState == 12) {
                    orderOptPerson = UserSession.getInstance().getUser().getUserName();
                } else {
                    orderOptPerson = "00";
                }
                // Prefer the Wi-Fi MAC, fall back to the device id
                String deviceNo = DeviceInfo.getWifiMac(activity);
                if (TextUtils.isEmpty(deviceNo)) {
                    deviceNo = DeviceInfo.getDeviceId(activity);
                }

                // responseData is overwritten even when the reply is null; only the trade number
                // and message 23 wait for a non-null reply.
                activity.responseData = activity.apiService.addOrder(
                        outtradeNo, activity.orderInfo.getTradeStatus(), orderOptPerson, deviceNo);
                // outTradeNo is stored only after a non-null response, so a failed call leaves
                // orderInfo's previous number in place.
                if (activity.responseData != null) {
                    activity.orderInfo.setTradeNo(outtradeNo);
                    // orderId is passed through unchanged with message 23.
                    activity.sendMessage(23,
                            orderId);
                }

            } catch (ApiException ex) {
                // No message 23 follows a failure, and a later run generates a fresh number rather
                // than retrying this one.
                activity.handleException(ex);
            }
        }


    }
