/*
 * Creates and rebuilds the SQLite database "cy.db" by running a SQL script from the classpath, one
 * statement per line, inside one transaction. onCreate and onUpgrade run the same script; onCreate
 * only prints SQL errors, while onUpgrade rethrows them. initDB1 forces creation by opening the
 * database once when its file does not exist yet.
 */
package org.vv.business;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.vv.cyidiom.MyApplication;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database, which runs the
     * whole script again.
     */
    private static final int DATABASE_VERSION = 2; // 数据库版本

    private static final String TAG = "DBHelper";

    public DBHelper(Context context) {
        super(context, "cy.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "onCreate(SQLiteDatabase db)");
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getClass()
                    .getClassLoader().getResourceAsStream("org/vv/data/cy.sql"),
                    "utf-8"));

            String sql;
            db.beginTransaction();
            // Each line of the script must hold one complete statement, since every readLine
            // result goes straight to execSQL.
            while ((sql = reader.readLine()) != null) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // rolls back every statement run so far.
            db.endTransaction();
        }
    }

    public void initDB1() {
        Context context = MyApplication.getAppContext();
        // The open below is what makes the helper run onCreate, so it is only needed when the file
        // is missing.
        if (context.getDatabasePath("cy.db").exists()) {
            System.out.println();
        } else {
            // 创建表
            SQLiteDatabase db1 = getReadableDatabase();
            // Closed right away because the open served only to create the tables.
            db1.close();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getClass()
                    .getClassLoader().getResourceAsStream("org/vv/data/cy.sql"),
                    "utf-8"));

            db.beginTransaction();

            while ((sql = reader.readLine()) != null) {
                db.execSQL(sql);
            }

            db.setTransactionSuccessful();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            // Rolled back and passed on, so opening fails and the database keeps its old version.
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            db.endTransaction();
        }
    }

}
