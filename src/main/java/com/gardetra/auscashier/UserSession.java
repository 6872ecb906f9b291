/*
 * Process-wide cache of the current user and store, reached through a lazily created singleton.
 * loadFromResponse builds a UserInfo from a parsed XmlResult: profile fields come from its data
 * map, then the supported pay methods from its trade list. setUser instead takes a ready object.
 * Both paths copy the merchant id and pay key into AppConstants through saveUserToPrefs, but
 * loadFromResponse does so only when the data map is non-empty.
 */
package com.gardetra.auscashier;

import com.gardetra.auscashier.model.PayMethod;
import com.gardetra.auscashier.model.TradeInfo;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 *功能意图：业务数据缓存
 */

public class UserSession {
    private static UserSession instance = null;

    private UserInfo user;
    private TradeInfo store;

    private UserSession() {
    }

    public static UserSession getInstance() {
        if (instance == null) instance = new UserSession();
        return instance;
    }

    public void setStore(TradeInfo store) {
        this.store = store;
    }

    public void setUser(UserInfo user) {
        // A null argument is ignored and the current user stays. Otherwise the new user is marked
        // logged in before its ids are copied out.
        if (user != null) {
            this.user = user;
            this.user.setLoggedIn(true);

            saveUserToPrefs();
        }
    }

    @SuppressWarnings("unchecked")
    public void loadFromResponse(XmlResult result) {
        if (result != null){
            // A fresh UserInfo replaces the old one even when data and trades are both empty;
            // setLoggedIn is then never called on it.
            user = new UserInfo();

            HashMap data = result.getData();
            if (data != null && data.size() > 0) {
                user.setLoggedIn(true);
                user.setEmail((String) data.get("email"));
                user.setMerId((String) data.get("merid"));
                user.setUid((String) data.get("uid"));
                user.setPhone((String) data.get("linktel"));
                user.setPhotoUrl((String) data.get("photo"));
                user.setUserName((String) data.get("username"));
                user.setTrName((String) data.get("uname"));
                user.setAccount((String) data.get("cname"));
                user.setPayKey((String) data.get("paykey"));

                saveUserToPrefs();
            }
            //支付方式
            ArrayList<HashMap> trades = result.getTrades();
            if(trades !=null && trades.size()>0){
                List<PayMethod> listpm = new ArrayList<>();
                PayMethod pm;
                StringBuffer sbPm = new StringBuffer();
                for (int i=0;i<trades.size();i++) {

                    // user was assigned above and is never null here, so requireNonNull does not
                    // throw.
                    pm = new PayMethod(Objects.requireNonNull(user));

                    String paymentMethodName = (String) trades.get(i).get("method");
                    String paymentMetnoName = (String) trades.get(i).get("paymethodname");
                    // Only these four method codes, compared case-insensitively, are kept; every
                    // other trade entry is skipped.
                    if ("alipay".equalsIgnoreCase(paymentMethodName) ||
                            "Createandpay".equalsIgnoreCase(paymentMethodName) ||
                            "TENBARCODEPAY".equalsIgnoreCase(paymentMethodName) ||
                            "TENSCANCODEPAY".equalsIgnoreCase(paymentMethodName)) {

                        pm.setPayMethodName(paymentMetnoName);
                        pm.setMethod(paymentMethodName);

                        listpm.add(pm);
                        // Each kept entry adds name, dash, method and a comma. For example,
                        // entries named A with method alipay and B with method TENSCANCODEPAY give
                        // "A-alipay,B-TENSCANCODEPAY,", with a trailing comma.
                        sbPm.append(pm.getPayMethodName()).append("-").append(pm.getMethod()).append(",");
                    }

                }
                // Reached only for a non-empty trade list. If no entry matched, the list is empty
                // and setAvailablePayMethod receives an empty string.
                user.setPayMethods(listpm);
                user.setAvailablePayMethod(sbPm.toString());
            }
        }
    }

    public UserInfo getUser() {
        return user;
    }

    public TradeInfo getStore() {
        return this.store;
    }

    public void saveUserToPrefs() {
        // Without a user nothing is written. Fields copied from a response lacking merid or paykey
        // are null.
        if (user != null) {
            AppConstants.merId = user.getMerId();
            AppConstants.payKey = user.getPayKey();
        }
    }

    public void clear() {
        // Both references are dropped together, while AppConstants keeps the last merId and
        // payKey.
        if (user != null || store != null) {
            user = null;
            store = null;
        }
    }
}
