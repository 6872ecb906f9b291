/*
 * Mutable holder for one trade order: its id, amount, currency and subject, the server
 * notification address, the redirect address after success, and a free remark. Every field, the
 * amount included, is a String stored exactly as given. Any number format or currency rule must
 * therefore be enforced by whoever fills the object in.
 */
package com.gardetra.auscashier.model;

/**
 * 交易订单
 */
public class OrderInfo {

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * 交易金额
     */
    private String amount;

    /**
     * 交易币种
     */
    private String currency;

    /**
     * 订单标题或描述
     */
    private String subject;

    /**
     * 后台交易结果通知地址
     */
    private String notifyUrl;

    /**
     * 交易成功跳转地址
     */
    private String returnUrl;

    /**
     * 交易额外描述
     */
    private String remark;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The amount comes back as the same String that was set, with no parsing or rounding, so
     * "10.5" and "10.50" stay distinct values.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
