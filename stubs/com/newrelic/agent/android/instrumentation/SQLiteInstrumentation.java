// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.SQLiteInstrumentation: plain SQLiteDatabase calls.
package com.newrelic.agent.android.instrumentation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }

    public static void execSQL(SQLiteDatabase database, String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public static Cursor rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }
}
