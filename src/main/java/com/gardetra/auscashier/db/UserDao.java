/*
 * Keeps the logged-in user in table_user and rebuilds it into UserSession. saveUser flattens a
 * UserInfo into one row, storing its pay methods as "name-method," pairs. loadUser reads every row
 * back, splits those pairs into PayMethod objects and hands the result to the session. updateUser
 * rewrites all rows and then reloads the session. One process-wide instance owns a helper whose
 * create and drop lists come from this class.
 */
package com.gardetra.auscashier.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.model.PayMethod;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * User table DAO
 */
public class UserDao {

    private TableOpenHelper helper;
    //数据操作接口
    private SQLiteDatabase database;

    private static UserDao instance;

    /**
     * The Context given on the first call is the one the helper keeps; later contexts are ignored.
     */
    public static UserDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserDao(context);
        }
        return instance;
    }

    /**
     * The single CREATE statement here matches the single name in getTableNames, so an upgrade
     * drops and recreates the same table.
     */
    final List getCreateSqls() {
        List list = new ArrayList();
        list.add(UserTableSchema.createUserTableSql());
        return list;
    }

    final List getTableNames() {
        List list = new ArrayList();
        list.add("table_user");
        return list;
    }

    private UserDao(Context context) {
        helper = new UserOpenHelper(this, context);
    }

    /**
     * Inserts a new row without removing old ones; if rows already exist, loadUser ends up with
     * the values of the last row it reads.
     */
    public void saveUser(UserInfo info, String paymode) {
        database = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        // The login flag is stored as the text "true" or "false" and read back with
        // Boolean.parseBoolean.
        values.put("islogin", "" + info.isLoggedIn());
        values.put("useremail", info.getEmail());
        values.put("usermerid", info.getMerId());
        values.put("userid", info.getUid());
        values.put("userphone", info.getPhone());
        values.put("userphotourl", info.getPhotoUrl());
        values.put("username", info.getUserName());
        values.put("uname", info.getTrName());
        values.put("cname", info.getAccount());
        values.put("paykey", info.getPayKey());
        List<PayMethod> payMethodList = info.getPayMethods();
        if (payMethodList != null) {
            // Example: methods A/1 and B/2 give "A-1,B-2,"; the trailing comma is harmless because
            // String.split drops trailing empty strings.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < info.getPayMethods().size(); i++) {
                PayMethod payMethod = payMethodList.get(i);
                sb.append(payMethod.getPayMethodName())
                        .append("-")
                        .append(payMethod.getMethod())
                        .append(",");
            }
            values.put("paymode", sb.toString());
        } else {
            // Stored as an empty string so that loadUser's empty check sets the pay methods to
            // null.
            values.put("paymode", "");
        }
        database.insert("table_user", null, values);
    }

    public boolean clearUsers() {
        database = helper.getReadableDatabase();
        // A delete with a null where clause removes every row and returns the count, so false
        // means the table was already empty.
        boolean flag = database.delete("table_user", null, null) > 0;
        if (flag) {
            LogUtil.info("===================清除用户数据===================");
        }
        return flag;
    }

    /**
     * Returns false without touching the database when values is null or empty. Otherwise the null
     * where clause updates every row, and the session is reloaded only if at least one row
     * changed.
     */
    public boolean updateUser(ContentValues values) {
        if (values != null && values.size() > 0) {
            SQLiteDatabase mWritable = helper.getWritableDatabase();
            boolean result = mWritable.update("table_user", values, null, null) > 0;
            if (result) {
                loadUser();
            }
            return result;
        }
        return false;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor queryUser() {

        database = helper.getReadableDatabase();
        return database.query("table_user", null, null, null, null, null, null);
    }


    /**
     * Every row writes into the same UserInfo, so the last row read wins. With no rows, the
     * session receives a blank UserInfo.
     */
    public void loadUser() {
        Cursor cursor = instance.queryUser();
        final UserInfo userInfo = new UserInfo();
        while (cursor.moveToNext()) {
            String islogin = cursor.getString(cursor.getColumnIndex("islogin"));
            LogUtil.info("islogin======" + islogin);
            userInfo.setLoggedIn(Boolean.parseBoolean(islogin));
            String useremail = cursor.getString(cursor.getColumnIndex("useremail"));
            LogUtil.info("useremail======" + useremail);
            userInfo.setEmail(useremail);
            String usermerid = cursor.getString(cursor.getColumnIndex("usermerid"));
            userInfo.setMerId(usermerid);
            LogUtil.info("usermerid======" + usermerid);
            String userid = cursor.getString(cursor.getColumnIndex("userid"));
            LogUtil.info("userid======" + userid);
            userInfo.setUid(userid);
            String userphone = cursor.getString(cursor.getColumnIndex("userphone"));
            LogUtil.info("userphone======" + userphone);
            userInfo.setPhone(userphone);
            String userphotourl = cursor.getString(cursor.getColumnIndex("userphotourl"));
            LogUtil.info("userphotourl======" + userphotourl);
            userInfo.setPhotoUrl(userphotourl);
            String username = cursor.getString(cursor.getColumnIndex("username"));
            LogUtil.info("username======" + username);
            userInfo.setUserName(username);
            String paymode = cursor.getString(cursor.getColumnIndex("paymode"));
            LogUtil.info("paymode=======" + paymode);
            userInfo.setAvailablePayMethod(paymode);
            String uname = cursor.getString(cursor.getColumnIndex("uname"));
            LogUtil.info("uname=======" + uname);
            userInfo.setTrName(uname);
            String cname = cursor.getString(cursor.getColumnIndex("cname"));
            LogUtil.info("cname=======" + cname);
            userInfo.setAccount(cname);
            String paykey = cursor.getString(cursor.getColumnIndex("paykey"));
            // The pay key value is kept out of the log on purpose.
            LogUtil.info("paykey=======***");
            userInfo.setPayKey(paykey);
            //解析支付类型
            if (!StringUtils.isEmpty(paymode)) {
                List<PayMethod> payMethodList = new ArrayList<>();
                // Each entry is split on "-" into a name and a method. Index 1 is read
                // unconditionally, so every entry must contain a hyphen.
                String[] paymodes = paymode.split(",");
                for (int i = 0; i < paymodes.length; i++) {
                    PayMethod payMethod = new PayMethod(userInfo);
                    String[] singlePay = paymodes[i].split("-");
                    payMethod.setPayMethodName(singlePay[0]);
                    payMethod.setMethod(singlePay[1]);
                    payMethodList.add(payMethod);
                }
                userInfo.setPayMethods(payMethodList);
            } else {
                userInfo.setPayMethods(null);
            }
        }
        cursor.close();
        // The session is updated once, after the cursor is closed, rather than once per row.
        UserSession.getInstance().setUser(userInfo);
    }

    /**
     * Closes only the handle last stored in the field by saveUser, clearUsers or queryUser;
     * updateUser keeps its writable handle in a local variable.
     */
    public void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
}
