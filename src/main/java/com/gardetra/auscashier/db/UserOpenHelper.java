/*
 * Connects the shared create-and-drop helper to UserDao, which supplies both the CREATE statements
 * and the table names.
 */
package com.gardetra.auscashier.db;

import android.content.Context;

import java.util.List;

class UserOpenHelper extends TableOpenHelper {

    final UserDao dao;

    UserOpenHelper(UserDao dao, Context context) {
        super(context);
        this.dao = dao;
    }

    @Override
    public List getCreateTables() {
        return dao.getCreateSqls();
    }

    @Override
    public List getDropTables() {
        return dao.getTableNames();
    }
}
