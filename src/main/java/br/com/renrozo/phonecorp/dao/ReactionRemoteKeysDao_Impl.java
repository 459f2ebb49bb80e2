/*
 * Keeps the paging keys of reactions in Room, in a table keyed by a reactionId column instead of
 * id. Writes go through an upsert adapter and the clear through a shared delete statement, each
 * wrapped in its own transaction. remoteKeysReactionId filters on reactionId and maps a single row
 * or returns null. All three methods run their Callable via CoroutinesRoom.execute and resume the
 * suspended caller with its result.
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

import br.com.renrozo.phonecorp.data.database.ReactionRemoteKeys;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for the `reacoes_remote_keys` table: one row of paging keys per cached
 * reaction, keyed by the reaction's id.
 */
@SuppressWarnings("unchecked")
public final class ReactionRemoteKeysDao_Impl implements ReactionRemoteKeysDao {
  private final RoomDatabase __db;

  /**
   * Binds reactionId, prevKey and nextKey in that order. OR REPLACE means that writing keys for a
   * reactionId already stored replaces that row.
   */
  private final EntityInsertionAdapter<ReactionRemoteKeys> __insertionAdapterOfReactionRemoteKeys;

  /**
   * A table-wide DELETE that is reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys;

  public ReactionRemoteKeysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReactionRemoteKeys = new EntityInsertionAdapter<ReactionRemoteKeys>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reacoes_remote_keys` (`reactionId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReactionRemoteKeys value) {
        // The first placeholder takes getReactionId, matching the reactionId column named in the
        // INSERT.
        stmt.bindLong(1, value.getReactionId());
        // Both keys are optional. A null key binds SQL NULL, for example the prevKey of the first
        // page.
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
        return "DELETE FROM reacoes_remote_keys";
      }
    };
  }

  @Override
  public Object insertAll(final List<ReactionRemoteKeys> keys, final Continuation<? super Unit> continuation) {
    // Passing true runs the batch as transactional work. Callers get Unit back once the callable
    // returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the list insert atomic, so an exception on one key rolls back the
        // keys already written in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReactionRemoteKeys.insert(keys);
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
        // The statement is acquired outside the try so that the finally block can always release
        // it after the transaction ends.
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
  public Object remoteKeysReactionId(final int id, final Continuation<? super ReactionRemoteKeys> continuation) {
    // The filter uses reactionId, because that is the key column of this table.
    final String _sql = "SELECT * FROM reacoes_remote_keys WHERE reactionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // This is a read only, so no transaction is requested.
    return CoroutinesRoom.execute(__db, false, new Callable<ReactionRemoteKeys>() {
      @Override
      public ReactionRemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The reactionId column supplies the first constructor argument. If that column is
          // missing, getColumnIndexOrThrow throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionId");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final ReactionRemoteKeys _result;
          // An empty result gives null. Otherwise only the first row is mapped.
          if (_cursor.moveToFirst()) {
            // Reading through isNull keeps a stored NULL key as null rather than a number.
            final Integer _tmpPrevKey = _cursor.isNull(_cursorIndexOfPrevKey) ? null : _cursor.getInt(_cursorIndexOfPrevKey);
            final Integer _tmpNextKey = _cursor.isNull(_cursorIndexOfNextKey) ? null : _cursor.getInt(_cursorIndexOfNextKey);
            _result = new ReactionRemoteKeys(_cursor.getInt(_cursorIndexOfId), _tmpPrevKey, _tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block closes the cursor and releases the pooled query even if mapping
          // fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
