package com.gardetra.auscashier;

/**
 *功能意图：全局应用变量
 */

public class AppConstants {
    /**
     * Mutable globals; saveUserToPrefs writes merId and payKey here.
     */
    public static String payKey = "";
    public static String proxyHost;
    public static int proxyPort;
    public static String merId = "";
    public static String appTitle = "快捷收银";
    public static String prefsName = "app_share";
}
