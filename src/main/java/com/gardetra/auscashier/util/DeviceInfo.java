/*
 * Reads the Wi-Fi MAC address and the telephony device id from system services, turning any thrown
 * exception into the string "unknown" instead of propagating it.
 */
package com.gardetra.auscashier.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    /**
     * Stays false, so the failure logging below never runs unless this is changed.
     */
    private static boolean debug = false;
    
    public static String getWifiMac(Context context) {
        String wifiMac = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            // With no connection info the result stays null, which differs from the "unknown"
            // returned on an exception.
            if (info != null) {
                wifiMac = info.getMacAddress();
            }
        } catch (Exception e) {
            wifiMac = "unknown";
            if (debug) {
                LogUtil.info("Failed to get the wifiMac info." + e);
            }
        }
        return wifiMac;
    }

    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            deviceId = "unknown";
            if (debug) {
                LogUtil.info("Failed to get the hw info." + e);
            }
        }
        return deviceId;
    }

}
