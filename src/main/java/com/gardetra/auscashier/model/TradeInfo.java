/*
 * Mutable holder for a trade result, with its serial number, status and time each kept as a String
 * exactly as set; the time is not parsed and the status is not checked.
 */
package com.gardetra.auscashier.model;

/**
 * 交易结果
 */
public class TradeInfo {

    /**
     * 交易流水号
     */
    private String tradeNo;

    /**
     * 交易状态
     */
    private String tradeStatus;

    /**
     * 交易时间
     */
    private String tradeTime;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
