package com.gardetra.auscashier;

/**
 *功能意图：安装版本属性
 */

public class FeatureFlags {

    /**
     * Static booleans, so each starts as false until assigned.
     */
    public static boolean isTest;
    public static boolean isDebug;
    public static boolean isPreview;
    public static boolean isOffline;
}
