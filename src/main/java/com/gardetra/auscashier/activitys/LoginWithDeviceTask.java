/*
 * Logs a cashier in from a worker thread with username, password and a device identifier, storing
 * the reply on LoginActivity before message 2 is posted.
 */
package com.gardetra.auscashier.activitys;

import android.text.TextUtils;

import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.util.DeviceInfo;

class LoginWithDeviceTask implements Runnable {
    final LoginActivity activity;
    private final String username;
    private final String password;

    LoginWithDeviceTask(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        try {
            // The Wi-Fi MAC replaces the device ID when that ID is null or empty.
            String deviceId = DeviceInfo.getDeviceId(activity);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DeviceInfo.getWifiMac(activity);
            }
            activity.loginResponse = activity.apiService.cashierLogin(username, password, deviceId);
            // Posted even when loginResponse is null, so the handler for message 2 has to check
            // the reply.
            activity.sendMessage(2, null);
        } catch (ApiException e) {
            activity.handleException(e);
            e.printStackTrace();
        }
    }
}
