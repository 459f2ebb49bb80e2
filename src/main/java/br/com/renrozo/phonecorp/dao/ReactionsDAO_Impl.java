/*
 * Caches reactions in Room and pages them back per module and content. insertAll upserts a batch
 * in one transaction. clearReactionsByByContent deletes only the rows whose module and content id
 * both match. getReactions returns a LimitOffsetPagingSource that reads the filtered query in
 * pages ordered by descending id and maps each cursor row back to a DatabaseReaction. Because that
 * source watches the reacoes table, inserts and clears made through this object invalidate it, and
 * a fresh source then has to be loaded.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.data.database.DatabaseReaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access object for the `reacoes` table: who reacted to each content, by module and content
 * id.
 */
@SuppressWarnings("unchecked")
public final class ReactionsDAO_Impl implements ReactionsDAO {
  private final RoomDatabase __db;

  /**
   * Binds the eight fields in the column order of its INSERT. OR REPLACE overwrites a row whose id
   * is already cached.
   */
  private final EntityInsertionAdapter<DatabaseReaction> __insertionAdapterOfDatabaseReaction;

  /**
   * A reusable DELETE with two placeholders, module first and then content id, which are bound
   * fresh on each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearReactionsByByContent;

  public ReactionsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseReaction = new EntityInsertionAdapter<DatabaseReaction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reacoes` (`id`,`modulo`,`modulos_id`,`usuarios_id`,`nome`,`foto`,`reacoes_id`,`tipo`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseReaction value) {
        stmt.bindLong(1, value.getId());
        // Text fields go through bindText, so a null module, name, photo or type is stored as SQL
        // NULL. Numeric fields are bound directly.
        bindText(stmt, 2, value.getModule());
        stmt.bindLong(3, value.getContentId());
        stmt.bindLong(4, value.getUserId());
        bindText(stmt, 5, value.getUserName());
        bindText(stmt, 6, value.getUserPhoto());
        stmt.bindLong(7, value.getReactionId());
        bindText(stmt, 8, value.getReactionType());
      }
    };
    this.__preparedStmtOfClearReactionsByByContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM reacoes WHERE modulo = ? AND modulos_id = ?";
      }
    };
  }

  /**
   * Stores a null string as SQL NULL and any other string as text. Both the insert adapter and the
   * delete use it.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insertAll(final List<DatabaseReaction> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is bound and executed in turn inside the transaction, so a failure on any
          // item rolls back the whole list.
          __insertionAdapterOfDatabaseReaction.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearReactionsByByContent(final String module, final int contentId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearReactionsByByContent.acquire();
        // The arguments are bound after acquire and before the transaction starts. For example, a
        // module with contentId 42 removes only rows where modulo equals that module and
        // modulos_id is 42, leaving the module's other contents in place.
        bindText(_stmt, 1, module);
        _stmt.bindLong(2, contentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearReactionsByByContent.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, DatabaseReaction> getReactions(final String module, final int contentId) {
    // The acquired query holds two argument slots, matching the two bindings below. ORDER BY id
    // DESC puts the highest id first in every page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reacoes WHERE modulo = ? AND modulos_id = ? ORDER BY id DESC", 2);
    _statement.bindString(1, module);
    _statement.bindLong(2, contentId);
    // Passing the table name lets the source observe reacoes and invalidate itself when that table
    // changes. The source applies its own LIMIT and OFFSET to this query for each page it loads.
    return new LimitOffsetPagingSource<DatabaseReaction>(_statement, __db, "reacoes") {
      @Override
      protected List<DatabaseReaction> convertRows(Cursor cursor) {
        // Column indexes are looked up once per page, so the mapping does not depend on the column
        // order that SELECT * returns.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(cursor, "modulo");
        final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(cursor, "modulos_id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_id");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "nome");
        final int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "foto");
        final int _cursorIndexOfReactionId = CursorUtil.getColumnIndexOrThrow(cursor, "reacoes_id");
        final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
        // Presized to the page's row count. Each row yields one DatabaseReaction, and every
        // nullable text column is checked with isNull before it is read.
        final List<DatabaseReaction> _result = new ArrayList<DatabaseReaction>(cursor.getCount());
        while (cursor.moveToNext()) {
          _result.add(new DatabaseReaction(cursor.getInt(_cursorIndexOfId),
              cursor.isNull(_cursorIndexOfModule) ? null : cursor.getString(_cursorIndexOfModule),
              cursor.getInt(_cursorIndexOfContentId), cursor.getInt(_cursorIndexOfUserId),
              cursor.isNull(_cursorIndexOfUserName) ? null : cursor.getString(_cursorIndexOfUserName),
              cursor.isNull(_cursorIndexOfUserPhoto) ? null : cursor.getString(_cursorIndexOfUserPhoto),
              cursor.getInt(_cursorIndexOfReactionId),
              cursor.isNull(_cursorIndexOfReactionType) ? null : cursor.getString(_cursorIndexOfReactionType)));
        }
        return _result;
      }
    };
  }
}
