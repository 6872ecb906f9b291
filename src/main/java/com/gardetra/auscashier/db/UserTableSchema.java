/*
 * Builds the CREATE TABLE statement for table_user. It has an autoincrement _id key plus eleven
 * varchar(40) columns, and UserDao writes and reads them by name.
 */
package com.gardetra.auscashier.db;

/**
 * User table schema
 */
public class UserTableSchema {
    public static String createUserTableSql(){
        StringBuffer buffer= new StringBuffer("create table table_user (_id integer primary key autoincrement,");
        buffer.append("islogin").append(" varchar(40),");
        buffer.append("usermerid").append(" varchar(40),");
        buffer.append("userid").append(" varchar(40),");
        buffer.append("username").append(" varchar(40),");
        buffer.append("userphone").append(" varchar(40),");
        buffer.append("useremail").append(" varchar(40),");
        buffer.append("userphotourl").append(" varchar(40),");
        buffer.append("paymode").append(" varchar(40),");
        buffer.append("uname").append(" varchar(40),");
        buffer.append("cname").append(" varchar(40),");
        // The last column closes the parenthesis, so a new column has to go before it and end with
        // a comma.
        buffer.append("paykey").append(" varchar(40))");
        return buffer.toString();
    }
}
