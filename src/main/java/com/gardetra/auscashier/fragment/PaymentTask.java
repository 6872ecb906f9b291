/*
 * Background job for a cash payment. It picks a channel code from the session user and a device
 * id, falling back to the Wi-Fi MAC when the device id is empty. It then calls cashPrepay with a
 * freshly generated order number and the fragment's amount. A non-null reply is stored in
 * payResult and announced to the handler; an ApiException goes to handleException.
 */
package com.gardetra.auscashier.fragment;

import android.text.TextUtils;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.DeviceInfo;
import com.gardetra.auscashier.util.StringUtils;

class PaymentTask implements Runnable {
    
    PaymentTask(PaymentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            String channelCode = UserSession.getInstance().getUser().getUid();
            if(TextUtils.isEmpty(channelCode)){
                channelCode = UserSession.getInstance().getUser().getUserName();
            }else{
                channelCode = "00";
            }
            String deviceId = DeviceInfo.getDeviceId(fragment.activity);
            if(TextUtils.isEmpty(deviceId)){
                deviceId = DeviceInfo.getWifiMac(fragment.activity);
            }
            fragment.payResult = fragment.repository.cashPrepay(StringUtils.generateOrderNo(), fragment.money, channelCode, deviceId);
            if (fragment.payResult != null) {
                fragment.sendMessageToHandler(PaymentFragment.MSG_SEND_PAY_REQUEST, null);
            }
        } catch (ApiException e) {
            fragment.handleException(e);
        }
    }
    private final PaymentFragment fragment;
}
