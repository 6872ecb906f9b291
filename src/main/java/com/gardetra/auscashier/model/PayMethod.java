/*
 * Pairs a payment method code with its display name and keeps a fixed reference to the UserInfo it
 * belongs to, set once in the constructor.
 */
package com.gardetra.auscashier.model;

/**
 * 封装支付方式
 */
public class PayMethod {

    final UserInfo user;

    private String method;

    private String payMethodName;

    public PayMethod(UserInfo userInfo) {
        this.user = userInfo;
    }


    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }
}
