/*
 * Keeps usage reports in reports.db, a SQLite file of its own. insert adds a row, getReports reads
 * every row back as a Report, and delete removes the rows matching a report's id, module and
 * action. The table has no key, so inserting the same report twice stores two rows, and one delete
 * then removes both.
 */
package br.com.renrozo.phonecorp.old.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.renrozo.phonecorp.old.models.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * The reports not yet sent, in a plain SQLite table outside Room, so they can be sent again later.
 */
public class ReportDAO extends SQLiteOpenHelper {
    private static final String TABLE = "reports";

    public ReportDAO(Context context) {
        // The schema version stays 1. Raising it would call the empty onUpgrade and leave the
        // table unchanged.
        super(context, "reports.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // module and action are NOT NULL, so inserting a Report with a null module fails.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER NOT NULL, module TEXT NOT NULL, action INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(Report report) {
        ContentValues values = new ContentValues();
        values.put("id", report.id);
        values.put("module", report.module);
        values.put("action", report.action);
        // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, and the
        // returned value is not read here.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(Report report) {
        // A row matches only when all three columns are equal, and every matching copy is deleted.
        getWritableDatabase().delete(TABLE, "id = ? AND module = ? AND action = ?",
                new String[]{String.valueOf(report.id), report.module, String.valueOf(report.action)});
    }

    public List<Report> getReports() {
        List<Report> reports = new ArrayList<>();
        // With no ORDER BY, rows come back in SQLite's own order. The columns are read by index in
        // the order of the projection, and try-with-resources closes the cursor even if reading
        // fails.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "module", "action"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                reports.add(new Report(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return reports;
    }
}
