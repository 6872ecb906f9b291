/*
 * Reports whether a Wi-Fi or mobile data connection is up. When mobile data is connected it also
 * copies the system default proxy into AppConstants.
 */
package com.gardetra.auscashier.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.gardetra.auscashier.AppConstants;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        final boolean isWifiConnected = isWifiConnected(context);
        final boolean isMobileConnected = isMobileConnected(context);

        final boolean isNetworkAvailable;

        if (isWifiConnected || isMobileConnected) {
            isNetworkAvailable = true;
            // Only a mobile connection refreshes the proxy fields. A Wi-Fi-only result leaves
            // whatever values AppConstants held before.
            if(isMobileConnected){
                setProxy(context);
            }
        } else {
            isNetworkAvailable = false;
        }
        return isNetworkAvailable;
    }

    private static void setProxy(Context context) {
        // With no proxy configured these return null and -1, which are stored as they are.
        AppConstants.proxyHost = Proxy.getDefaultHost();
        AppConstants.proxyPort = Proxy.getDefaultPort();
    }

    private static boolean isMobileConnected(Context context) {
        boolean isMobileOn = false;

        ConnectivityManager cmObj = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cmObj.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A device without this network type can return null here, which counts as not connected.
        if (networkInfo != null) {
            isMobileOn = networkInfo.isConnected();
        }
        return isMobileOn;
    }
    private static boolean isWifiConnected(Context context) {
        boolean isWifiOn = false;

        ConnectivityManager cmObj = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cmObj.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            isWifiOn = networkInfo.isConnected();
        }
        return isWifiOn;
    }
}
