package com.gardetra.auscashier;

/**
 *功能意图：全局应用变量
 */

public class AppConstants {
    /**
     * Mutable globals; saveUserToPrefs writes accountName and accountCode here.
     */
    public static String accountCode = "";
    public static String sessionId;
    public static int sessionState;
    public static String accountName = "";
    public static String appTitle = "快捷收银";
    public static String prefsName = "app_share";
}
