/*
 * Implements SectionsDAO over a Room database. The constructor prepares one insert adapter, which
 * replaces any row whose key clashes, and one shared delete statement; insertAll and deleteAll
 * reuse them, each inside its own transaction. hasSections and deleteAll run at once on the
 * caller's thread. getSections and getFromModule only build a query and pass a Callable from
 * sectionsOf to RxRoom, so the table is read when the Single is subscribed. Their query object is
 * released from the Callable's finalize rather than after the read, so it stays bound for every
 * subscription.
 */
package br.com.renrozo.phonecorp.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.models.Section;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access object for the `editorias` table: the sections of each module.
 */
@SuppressWarnings("unchecked")
public final class SectionsDAO_Impl implements SectionsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SectionsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // The same id may stand in two modules, so the key is (id, modulo).
        return "INSERT OR REPLACE INTO `editorias` (`id`,`nome`,`modulo`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        // sectionId goes into slot 1 as a long. A null name or module is bound as SQL NULL,
        // because bindString does not accept null.
        stmt.bindLong(1, value.sectionId);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.module == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.module);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM editorias";
      }
    };
  }

  @Override
  public void insertAll(final List<Section> items) {
    // Refuses to run inside a coroutine transaction. It then wraps the whole batch in one
    // transaction, so if any insert fails, endTransaction rolls back and none of the items is
    // kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSection.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it, so
    // other callers can reuse it. The result is the number of rows deleted: 0 on an empty table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int hasSections() {
    // Returns the row count, not a flag: 3 stored sections give 3. A cursor with no first row
    // gives 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM editorias", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<Section>> getSections() {
    return RxRoom.createSingle(sectionsOf(RoomSQLiteQuery.acquire("SELECT * FROM editorias", 0)));
  }

  @Override
  public Single<List<Section>> getFromModule(final String module) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM editorias WHERE modulo = ?", 1);
    // A null module binds NULL. In SQL `modulo = NULL` is never true, so the Single then emits an
    // empty list.
    if (module == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, module);
    }
    return RxRoom.createSingle(sectionsOf(_statement));
  }

  private Callable<List<Section>> sectionsOf(final RoomSQLiteQuery _statement) {
    return new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the read throws if id, nome or modulo is absent. The
          // list is presized to the cursor's row count.
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item = new Section();
            _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
            _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            _item.module = _cursor.isNull(_cursorIndexOfModule) ? null : _cursor.getString(_cursorIndexOfModule);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this Callable is finalized by the garbage collector, not
      // after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    };
  }
}
