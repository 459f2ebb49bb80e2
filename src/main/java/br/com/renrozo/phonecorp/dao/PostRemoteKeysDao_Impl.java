/*
 * Stores and fetches the previous and next paging keys for posts in Room. The constructor builds
 * an upsert adapter and a shared delete statement on one database handle. insertAll and
 * clearRemoteKeys each run in a transaction that commits only after their statement succeeds.
 * remoteKeysItemId reads the row for one id and returns null when none exists. Every method
 * suspends by delegating a Callable to CoroutinesRoom.execute.
 */
package br.com.renrozo.phonecorp.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.data.database.PostRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for the `post_remote_keys` table: one row of paging keys per cached
 * post, keyed by the post's id.
 */
@SuppressWarnings("unchecked")
public final class PostRemoteKeysDao_Impl implements PostRemoteKeysDao {
  private final RoomDatabase __db;

  /**
   * Produces the INSERT OR REPLACE for post_remote_keys. A post id that is already present has its
   * keys replaced rather than duplicated or rejected.
   */
  private final EntityInsertionAdapter<PostRemoteKeys> __insertionAdapterOfPostRemoteKeys;

  /**
   * A precompiled DELETE that is shared between calls. acquire hands out the statement and release
   * returns it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys;

  public PostRemoteKeysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostRemoteKeys = new EntityInsertionAdapter<PostRemoteKeys>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `post_remote_keys` (`id`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostRemoteKeys value) {
        stmt.bindLong(1, value.getId());
        // Each key is nullable. Null binds SQL NULL and any other value is bound as a long, so
        // stored keys keep their null-or-number meaning.
        if (value.getPrevKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextKey());
        }
      }
    };
    this.__preparedStmtOfClearRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM post_remote_keys";
      }
    };
  }

  @Override
  public Object insertAll(final List<PostRemoteKeys> keys, final Continuation<? super Unit> continuation) {
    // true requests transactional execution. The Unit result only signals that the batch finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Committing only after the insert of every key returns keeps the table from holding half
        // of a batch when one row fails.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostRemoteKeys.insert(keys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The release happens in finally after endTransaction, so the shared statement is returned
        // on both success and failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteKeys.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteKeys.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object remoteKeysItemId(final int id, final Continuation<? super PostRemoteKeys> continuation) {
    // The id placeholder is bound right after acquire, which reserves one argument slot for it.
    final String _sql = "SELECT * FROM post_remote_keys WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // This is a lookup, so it runs without a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<PostRemoteKeys>() {
      @Override
      public PostRemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final PostRemoteKeys _result;
          // moveToFirst is false on an empty result, which makes the method return null. When
          // there is a match, only its first row is used.
          if (_cursor.moveToFirst()) {
            // A NULL nextKey stays null here instead of turning into a page number.
            final Integer _tmpPrevKey = _cursor.isNull(_cursorIndexOfPrevKey) ? null : _cursor.getInt(_cursorIndexOfPrevKey);
            final Integer _tmpNextKey = _cursor.isNull(_cursorIndexOfNextKey) ? null : _cursor.getInt(_cursorIndexOfNextKey);
            _result = new PostRemoteKeys(_cursor.getInt(_cursorIndexOfId), _tmpPrevKey, _tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup sits in finally, so the cursor is closed and the pooled query released even if
          // reading a column fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
