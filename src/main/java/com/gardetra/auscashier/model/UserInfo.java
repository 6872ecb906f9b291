/*
 * Serializable profile of the logged-in merchant user, holding identity fields, the pay key and
 * the list of usable pay methods. Setting the available-pay-method string has a side effect. It
 * parses that string's "name-method," entries and switches on a global FeatureFlags field for each
 * method code it recognises, so that setter decides which payment features are enabled.
 */
package com.gardetra.auscashier.model;

import com.gardetra.auscashier.FeatureFlags;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    private boolean loggedIn; //是否登录
    private String merId;
    private String uid;
    private String account;

    private String trName;
    private String userName;

    private String phone;
    private String email;
    private String photoUrl;
    private String availablePayMethod;


    /**
     * Raw List that saveSession fills with PayMethod objects; it stays null until setPayMethods is
     * called.
     */
    private List payMethods;

    private String payKey;

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }


    public void setPayMethods(List payMethods) {
        this.payMethods = payMethods;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getAccount() {
        return account;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerId() {
        return merId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUserName(String name) {
        this.userName = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }


    public void setTrName(String trName) {
        this.trName = trName;
    }


    public String getTrName() {
        return trName;
    }

    /**
     * Logs the value, then stores it and sets flags only when it is non-empty; null or empty input
     * leaves both the field and the flags unchanged. Flags are only ever set to true here and
     * never cleared, so a method missing from a later login stays enabled.
     */
    public void setAvailablePayMethod(String availablePayMethod) {
        LogUtil.info("availablePayMethod : " + availablePayMethod);
        if (!StringUtils.isEmpty(availablePayMethod)) {
            this.availablePayMethod = availablePayMethod;

            String[] temp = availablePayMethod.split(",");

            try {

                for (int i = 0; i < temp.length; i++) {
                    // Takes the text after the first '-', so "Cash-alipay" gives "alipay" and sets
                    // hasAlipayQrPay. An entry without '-' makes split[1] throw; the catch below
                    // logs it, and the entries after it are not examined.
                    String[] split = temp[i].split("-");
                    String payMethod = split[1];

                    if (!StringUtils.isEmpty(payMethod)) {
                        // Unlike the case-insensitive filter in saveSession, this match is
                        // case-sensitive, so a code sent as "ALIPAY" is listed but sets no flag.
                        if ("TENBARCODEPAY".equals(payMethod)) {
                            FeatureFlags.hasWechatBarcodePay = true;
                        } else if ("TENSCANCODEPAY".equals(payMethod)) {
                            FeatureFlags.hasWechatQrPay = true;
                        } else if ("alipay".equals(payMethod)) {
                            FeatureFlags.hasAlipayQrPay = true;
                        } else if ("Createandpay".equals(payMethod)) {
                            FeatureFlags.hasAlipayBarcodePay = true;
                        }
                    }
                }

            } catch (Exception e) {
                LogUtil.error("解析可用支付方式异常：" + e.toString());
            }
        }

    }

    public List getPayMethods() {
        return payMethods;
    }

    @Override
    public String toString() {
        return "UserInfo [isLogin=" + loggedIn + ",\n merid=" + merId
                + ",\n uid=" + uid + ",\n userName=" + userName + ",\n phone=" + phone
                + ",\n email=" + email + ",\n photoUrl=" + photoUrl
                + ",\n availablePayMethod=" + availablePayMethod
                + ",\n payKey=" + payKey + "]";
    }


}
