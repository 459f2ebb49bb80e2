/*
 * Writes and reads the cached calendar events, storing both dates as DateTimeConverter text so
 * that SQL compares them as strings. insertAll and clearEvents run on Room's coroutine executor
 * inside a transaction, and findById reads one row there outside a transaction. getEvents returns
 * a paging source that loads its query by LIMIT and OFFSET and is invalidated when eventos
 * changes. Every row becomes an event through one cursor converter.
 */
package br.com.renrozo.phonecorp.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.common.converters.DateTimeConverter;
import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for the `eventos` table: the cached calendar events.
 */
@SuppressWarnings("unchecked")
public final class CalendarEventDAO_Impl implements CalendarEventDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseCalendarEvent> __insertionAdapterOfDatabaseCalendarEvent;

  /**
   * One compiled DELETE, reused across calls; each call acquires it and must release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearEvents;

  public CalendarEventDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseCalendarEvent = new EntityInsertionAdapter<DatabaseCalendarEvent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an incoming row that clashes with a stored row on a unique key replaces it,
        // so reloading the same events overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `eventos` (`id`,`titulo`,`descricao`,`local`,`data_inicio`,`data_fim`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseCalendarEvent value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getDescription());
        bindText(stmt, 4, value.getPlace());
        bindText(stmt, 5, DateTimeConverter.dateToString(value.getStartDate()));
        bindText(stmt, 6, DateTimeConverter.dateToString(value.getEndDate()));
      }
    };
    this.__preparedStmtOfClearEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN is inclusive at both ends and looks only at the start. With a range of 10:00 to
        // 12:00, events starting at 10:00 or at 12:00 are deleted, while one running from 09:00 to
        // 11:00 stays.
        return "DELETE FROM eventos WHERE data_inicio BETWEEN ? AND ?";
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insertAll(final List<DatabaseCalendarEvent> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any item fails, endTransaction runs without the success mark and the whole batch
        // rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDatabaseCalendarEvent.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearEvents(final Date startDate, final Date endDate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEvents.acquire();
        // A null date binds NULL, and a comparison with NULL is never true, so nothing is deleted.
        bindText(_stmt, 1, DateTimeConverter.dateToString(startDate));
        bindText(_stmt, 2, DateTimeConverter.dateToString(endDate));
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, so the shared statement is free for the next
          // call even when the delete throws.
          __preparedStmtOfClearEvents.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, DatabaseCalendarEvent> getEvents(final Date startDate, final Date endDate) {
    // Overlap test: an event matches when it starts no later than the range end and ends no
    // earlier than the range start. With 10:00 to 12:00, an event from 09:00 to 10:30 matches and
    // one from 08:00 to 09:00 does not. Ordering by id after the start keeps ties in a fixed
    // order, so LIMIT and OFFSET pages neither repeat nor skip rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM eventos WHERE data_inicio <= ? AND data_fim >= ? ORDER BY data_inicio, id", 2);
    // Parameter 1 is the end date and parameter 2 the start, following the order of the
    // placeholders in the SQL.
    bindQueryText(_statement, 1, DateTimeConverter.dateToString(endDate));
    bindQueryText(_statement, 2, DateTimeConverter.dateToString(startDate));
    return new LimitOffsetPagingSource<DatabaseCalendarEvent>(_statement, __db, "eventos") {
      @Override
      protected List<DatabaseCalendarEvent> convertRows(Cursor cursor) {
        final List<DatabaseCalendarEvent> _result = new ArrayList<DatabaseCalendarEvent>(cursor.getCount());
        while (cursor.moveToNext()) {
          _result.add(__entityCursorConverter_DatabaseCalendarEvent(cursor));
        }
        return _result;
      }
    };
  }

  @Override
  public Object findById(final int id, final Continuation<? super DatabaseCalendarEvent> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM eventos WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.execute(__db, false, new Callable<DatabaseCalendarEvent>() {
      @Override
      public DatabaseCalendarEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read; no matching row gives null.
          return _cursor.moveToFirst() ? __entityCursorConverter_DatabaseCalendarEvent(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private static void bindQueryText(RoomSQLiteQuery query, int index, String value) {
    if (value == null) {
      query.bindNull(index);
    } else {
      query.bindString(index, value);
    }
  }

  /**
   * Looks the columns up by name, so the column order of SELECT * does not matter, and a missing
   * column throws. Text that does not begin in the yyyy-MM-dd HH:mm:ss form makes stringToDate
   * throw ParseException.
   */
  private DatabaseCalendarEvent __entityCursorConverter_DatabaseCalendarEvent(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "titulo");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "descricao");
    final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(cursor, "local");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "data_inicio");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "data_fim");
    return new DatabaseCalendarEvent(cursor.getInt(_cursorIndexOfId),
        cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle),
        cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription),
        cursor.isNull(_cursorIndexOfPlace) ? null : cursor.getString(_cursorIndexOfPlace),
        DateTimeConverter.stringToDate(cursor.isNull(_cursorIndexOfStartDate) ? null : cursor.getString(_cursorIndexOfStartDate)),
        DateTimeConverter.stringToDate(cursor.isNull(_cursorIndexOfEndDate) ? null : cursor.getString(_cursorIndexOfEndDate)));
  }
}
