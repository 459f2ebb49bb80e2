/*
 * Keeps the library tree in one table, each row pointing at its parent folder through pai, with
 * all calls blocking on the caller's thread. Writes run in their own transaction. Reads go through
 * one helper that maps every column and releases the statement, so getById, getByParent and
 * getFilesByParent differ only in their SQL.
 */
package br.com.renrozo.phonecorp.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.models.LibraryContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access object for the `biblioteca` table: the library's folders and files, each under its
 * parent folder (pai).
 */
@SuppressWarnings("unchecked")
public final class LibraryDAO_Impl implements LibraryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LibraryContent> __insertionAdapterOfLibraryContent;

  /**
   * Shared compiled DELETE, acquired and released on each deleteByParent call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByParent;

  public LibraryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryContent = new EntityInsertionAdapter<LibraryContent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `biblioteca` (`id`,`nome`,`descricao`,`tipo`,`pai`,`url`,`localUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryContent value) {
        // id is nullable, so it is bound as SQL NULL when absent; tipo and pai are plain ints and
        // are always bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        bindText(stmt, 2, value.getNome());
        bindText(stmt, 3, value.getDescricao());
        stmt.bindLong(4, value.getTipo());
        stmt.bindLong(5, value.getPai());
        bindText(stmt, 6, value.getUrl());
        bindText(stmt, 7, value.getLocalUrl());
      }
    };
    this.__preparedStmtOfDeleteByParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM biblioteca WHERE pai = ?";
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
  public void insertAll(final List<? extends LibraryContent> items) {
    // Room throws here if the thread is inside a suspending transaction; every public call in this
    // class makes this check, the reads through query.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failing item rolls back every row of it.
      __insertionAdapterOfLibraryContent.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LibraryContent item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibraryContent.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByParent(final int parent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByParent.acquire();
    _stmt.bindLong(1, parent);
    __db.beginTransaction();
    try {
      // Only direct children are deleted. With folder 5 holding folder 7 and folder 7 holding file
      // 9, deleteByParent(5) removes 7 but leaves 9, whose pai is still 7.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByParent.release(_stmt);
    }
  }

  @Override
  public LibraryContent getById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM biblioteca WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // All matching rows are read and the first is kept; no row gives null.
    final List<LibraryContent> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<LibraryContent> getByParent(final int parent) {
    // Rows with a smaller tipo come first, so any tipo below 2 comes before the files. Within a
    // tipo, names sort ascending with a null nome first, as SQLite ranks NULL lowest.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM biblioteca WHERE pai = ? ORDER BY tipo ASC, nome ASC", 1);
    _statement.bindLong(1, parent);
    return query(_statement);
  }

  @Override
  public List<LibraryContent> getFilesByParent(final int parent) {
    // Keeps only tipo 2 rows, ordered by name alone.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM biblioteca WHERE pai = ? AND tipo = 2 ORDER BY nome ASC", 1);
    _statement.bindLong(1, parent);
    return query(_statement);
  }

  /**
   * Shared reader for all three queries. It closes the cursor and releases the statement in
   * finally, so each statement passed in serves exactly one query.
   */
  private List<LibraryContent> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfPai = CursorUtil.getColumnIndexOrThrow(_cursor, "pai");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final List<LibraryContent> _result = new ArrayList<LibraryContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LibraryContent _item = new LibraryContent();
        // Nullable columns are checked with isNull first, since Cursor.getInt would read a NULL id
        // as 0.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
        _item.setNome(_cursor.isNull(_cursorIndexOfNome) ? null : _cursor.getString(_cursorIndexOfNome));
        _item.setDescricao(_cursor.isNull(_cursorIndexOfDescricao) ? null : _cursor.getString(_cursorIndexOfDescricao));
        // tipo and pai are read without a null check, matching how they are bound as plain ints.
        _item.setTipo(_cursor.getInt(_cursorIndexOfTipo));
        _item.setPai(_cursor.getInt(_cursorIndexOfPai));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setLocalUrl(_cursor.isNull(_cursorIndexOfLocalUrl) ? null : _cursor.getString(_cursorIndexOfLocalUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
