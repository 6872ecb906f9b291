/*
 * Plain serializable holder for an authorization reply: a result code and message, plus a token, a
 * signature, a nonce and a timestamp. All are kept as strings and are read and written through
 * matching getters and setters, with no checks or conversion.
 */
package com.gardetra.auscashier.model;

import java.io.Serializable;

/**
 * 封装授权返回结果
 */
public class AuthInfo implements Serializable {

    /**
     * Result code of the authorization; nothing in this class gives any value a meaning.
     */
    private String code;

    private String message;

    /**
     * 授权标识
     */
    private String token;

    /**
     * 签名后的字符串
     */
    private String sign;

    /**
     * 随机码
     */
    private String nonce;

    /**
     * 时间戳
     */
    private String timestamp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
