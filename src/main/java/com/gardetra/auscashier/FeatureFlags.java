package com.gardetra.auscashier;

/**
 *功能意图：可用支付方式
 */

public class FeatureFlags {

    /**
     * Set by UserInfo.setAvailablePayMethod for the codes TENBARCODEPAY, TENSCANCODEPAY,
     * Createandpay and alipay, in this order; never cleared.
     */
    public static boolean hasWechatBarcodePay;
    public static boolean hasWechatQrPay;
    public static boolean hasAlipayBarcodePay;
    public static boolean hasAlipayQrPay;
}
