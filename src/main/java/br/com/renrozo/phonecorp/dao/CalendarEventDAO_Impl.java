package br.com.renrozo.phonecorp.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.common.converters.DateTimeConverter;
import br.com.renrozo.phonecorp.data.database.DatabaseCalendarEvent;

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

  private final SharedSQLiteStatement __preparedStmtOfClearEvents;

  public CalendarEventDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseCalendarEvent = new EntityInsertionAdapter<DatabaseCalendarEvent>(__db) {
      @Override
      public String createQuery() {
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
        bindText(_stmt, 1, DateTimeConverter.dateToString(startDate));
        bindText(_stmt, 2, DateTimeConverter.dateToString(endDate));
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearEvents.release(_stmt);
        }
      }
    }, continuation);
  }
}
