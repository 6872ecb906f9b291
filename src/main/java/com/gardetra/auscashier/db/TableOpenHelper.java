/*
 * Opens one fixed SQLite database at schema version 3 and takes its table lists from subclasses.
 * On first creation it runs each CREATE statement they supply. On any version change it drops each
 * named table and recreates them all, so stored rows are lost on upgrade.
 */
package com.gardetra.auscashier.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gardetra.auscashier.util.LogUtil;

import java.util.List;

public abstract class TableOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "gardetra.db";//数据库名字
    /**
     * Raising this number makes existing installs run onUpgrade, which wipes the tables.
     */
    public static final int DATABASE_VERSION = 3;

    public TableOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public abstract List getCreateTables();

    public abstract List getDropTables();


    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A failing statement ends the loop and is only logged, so later tables are skipped
            // while onCreate still returns normally.
            for (Object o : getCreateTables()) {
                String sql = (String) o;
                LogUtil.info("创建表 : " + sql);
                db.execSQL(sql);
            }
        } catch (Exception e) {
            LogUtil.error("创建表异常：" + e.toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Object o : getDropTables()) {
            String tableName = (String) o;
            LogUtil.info("清理表：" + tableName);
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
        // Recreation reuses onCreate, so the drop list and the create list must name the same
        // tables.
        onCreate(db);
    }

}
