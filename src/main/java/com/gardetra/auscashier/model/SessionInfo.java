/*
 * Turns login data into a session record and back again. fromResult and fromMap copy five known
 * keys out of a server reply or a map. saveSession builds a UserInfo with a filtered list of pay
 * methods and stores it through UserSession. encode and parse convert the record to and from an
 * encrypted comma-joined string, and both must keep the field order merId, userName, trName,
 * ewFlag, payKey.
 */
package com.gardetra.auscashier.model;

import android.text.TextUtils;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.util.AesCrypto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 封装返回的登录信息
 *
 */
public class SessionInfo implements Serializable {

    private String merId;

    private String trName;

    private String userName;

    private String ewFlag;

    private String payKey;

    /**
     * A missing key leaves its field null, and a null result gives an empty SessionInfo rather
     * than null. A non-null result must also return a non-null map from getData.
     */
    public static SessionInfo fromResult(XmlResult result) {
        SessionInfo userInfo = new SessionInfo();
        if (result != null) {
            HashMap data = result.getData();
            if (data.containsKey("merid")) {
                userInfo.setMerId((String) data.get("merid"));
            }
            if (data.containsKey("username")) {
                userInfo.setUserName((String) data.get("username"));
            }
            if (data.containsKey("trname")) {
                userInfo.setTrName((String) data.get("trname"));
            }
            if (data.containsKey("ewflag")) {
                userInfo.setEwFlag((String) data.get("ewflag"));
            }
            if (data.containsKey("paykey")) {
                userInfo.setPayKey((String) data.get("paykey"));
            }


        }
        return userInfo;
    }

    /**
     * Unlike fromResult, a null map yields null instead of an empty object. Each present value
     * must be a String, or the cast throws ClassCastException.
     */
    public static SessionInfo fromMap(HashMap param) {
        SessionInfo userInfo = new SessionInfo();
        if (param == null) {
            userInfo = null;
        } else {
            if (param.containsKey("merid")) {
                userInfo.setMerId((String) param.get("merid"));
            }
            if (param.containsKey("username")) {
                userInfo.setUserName((String) param.get("username"));
            }
            if (param.containsKey("trname")) {
                userInfo.setTrName((String) param.get("trname"));
            }
            if (param.containsKey("ewflag")) {
                userInfo.setEwFlag((String) param.get("ewflag"));
            }
            if (param.containsKey("paykey")) {
                userInfo.setPayKey((String) param.get("paykey"));
            }

        }
        return userInfo;
    }

    /**
     * The reply's user replaces the session user and is persisted. If data is null or empty, that
     * user is still stored, but it is logged out and has no ids.
     */
    public static void saveSession(XmlResult result) {
        if (result != null) {

            UserInfo user = new UserInfo();

            HashMap data = result.getData();

            if (data != null && data.size() > 0) {
                user.setLoggedIn(true);
                user.setMerId((String) data.get("merid"));
                user.setUserName((String) data.get("username"));
                user.setTrName((String) data.get("trname"));
                user.setPayKey((String) data.get("paykey"));

            }

            ArrayList mtlist = result.getTrades();
            if (mtlist != null && mtlist.size() > 0) {

                List payMethods = new ArrayList();
                StringBuffer availablePayMethodBuffer = new StringBuffer();
                for (int i = 0; i < mtlist.size(); i++) {
                    PayMethod payMethod = new PayMethod(user);
                    String method = (String) ((HashMap) mtlist.get(i)).get("method");
                    String name = (String) ((HashMap) mtlist.get(i)).get("paymethodname");

                    // Only these four codes, compared without regard to case, are kept. Each kept
                    // entry appends "name-method,", so the entries Cash/alipay and
                    // Scan/TENSCANCODEPAY give "Cash-alipay,Scan-TENSCANCODEPAY," with a trailing
                    // comma.
                    if ("alipay".equalsIgnoreCase(method)
                            || "Createandpay".equalsIgnoreCase(method)
                            || "TENBARCODEPAY".equalsIgnoreCase(method)
                            || "TENSCANCODEPAY".equalsIgnoreCase(method)) {

                        payMethod.setPayMethodName(name);
                        payMethod.setMethod(method);
                        payMethods.add(payMethod);

                        availablePayMethodBuffer.append(payMethod.getPayMethodName());
                        availablePayMethodBuffer.append("-");
                        availablePayMethodBuffer.append(payMethod.getMethod());
                        availablePayMethodBuffer.append(",");

                    }

                }

                user.setPayMethods(payMethods);

                // UserInfo splits this string on ',' and then '-' to set FeatureFlags, so a
                // display name that contains '-' puts the wrong text in the method slot.
                user.setAvailablePayMethod(availablePayMethodBuffer.toString());

            }

            UserSession.getInstance().setUser(user);
            UserSession.getInstance().saveUserToPrefs();


        }

    }

    public static SessionInfo parse(String sessionInfo) {
        SessionInfo info = null;

        if (!TextUtils.isEmpty(sessionInfo)) {

            String session = AesCrypto.decrypt(sessionInfo);

            if (!TextUtils.isEmpty(session)) {
                String[] splitStrings = session.split(",");

                // split drops trailing empty strings. An empty payKey encodes as "a,b,c,d," and
                // splits into 4 parts, so the whole session is rejected. A comma inside any field
                // also changes the count and causes a rejection.
                if (splitStrings.length == 5) {
                    info = new SessionInfo();
                    info.setMerId((splitStrings[0]));
                    info.setUserName((splitStrings[1]));
                    info.setTrName((splitStrings[2]));
                    info.setEwFlag((splitStrings[3]));
                    info.setPayKey((splitStrings[4]));
                }
            }

        }

        return info;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getTrName() {
        return trName;
    }

    public void setTrName(String trName) {
        this.trName = trName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEwFlag() {
        return ewFlag;
    }

    public void setEwFlag(String ewFlag) {
        this.ewFlag = ewFlag;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    /**
     * Null fields are joined as the text "null", so parse later returns the string "null" for them
     * rather than null.
     */
    public String encode() {
        return AesCrypto.encrypt(merId + "," + userName + "," + trName + "," + ewFlag + "," + payKey);
    }
}
