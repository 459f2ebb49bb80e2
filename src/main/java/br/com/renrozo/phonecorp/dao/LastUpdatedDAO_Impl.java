/*
 * Records one time per cache key and reads it back. Each operation comes both as a suspend call on
 * Room's coroutine executor and as a blocking call on the caller's thread. Both reads share one
 * query builder and one cursor reader, and the reader also releases the statement.
 */
package br.com.renrozo.phonecorp.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.data.database.LastUpdated;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for the `last_updated` table: the time each cache key was last loaded.
 */
@SuppressWarnings("unchecked")
public final class LastUpdatedDAO_Impl implements LastUpdatedDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastUpdated> __insertionAdapterOfLastUpdated;

  public LastUpdatedDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastUpdated = new EntityInsertionAdapter<LastUpdated>(__db) {
      @Override
      public String createQuery() {
        // One row per key: a new time replaces the old one.
        return "INSERT OR REPLACE INTO `last_updated` (`key`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastUpdated value) {
        // The key is bound without a null check; the Kotlin interface declares it non-null.
        stmt.bindString(1, value.getKey());
        stmt.bindLong(2, value.getTime());
      }
    };
  }

  @Override
  public Object insert(final LastUpdated item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastUpdated.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertJavaStatic(final LastUpdated item) {
    // Room throws here if the calling thread is inside a suspending transaction, which keeps this
    // blocking path out of one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastUpdated.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object lastUpdated(final String key, final Continuation<? super Long> continuation) {
    final RoomSQLiteQuery _statement = timeOf(key);
    return CoroutinesRoom.execute(__db, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // readTime also releases the statement built above, so the query runs once.
        return readTime(_statement);
      }
    }, continuation);
  }

  @Override
  public Long lastUpdatedJavaStatic(final String key) {
    __db.assertNotSuspendingTransaction();
    return readTime(timeOf(key));
  }

  /**
   * Each statement built here must reach readTime exactly once, since readTime releases it.
   */
  private static RoomSQLiteQuery timeOf(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT time FROM last_updated WHERE `key` = ?", 1);
    _statement.bindString(1, key);
    return _statement;
  }

  /**
   * Null when the key was never stored.
   */
  private Long readTime(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both checks lead to null: there is no row for the key, or the time is NULL, which getLong
      // would read as 0. Storing key k with time 5 and then with time 9 leaves one row, and this
      // returns 9.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getLong(0);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
