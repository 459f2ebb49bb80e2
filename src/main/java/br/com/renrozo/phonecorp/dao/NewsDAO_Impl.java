/*
 * Stores and loads News rows in the SQLite table `noticias` through Room, mapping each of the 18
 * News fields to one column. Writes use two statement adapters built in the constructor: one
 * inserts or replaces, the other updates rows matched on `ordem`. A third shared DELETE statement
 * serves both the blocking and the coroutine clear methods. Reads come in three forms: blocking
 * lists or a single nullable row, an RxJava Single that queries on subscription, and Paging
 * sources that page a base query. Every read rebuilds News objects column by column with the same
 * converters the writers used, so a change to a column or converter must be made in both binders
 * and in all seven row decoders.
 */
package br.com.renrozo.phonecorp.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.common.converters.DateTimeConverter;
import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;
import br.com.renrozo.phonecorp.models.News;
import br.com.renrozo.phonecorp.old.app.model.Media;
import br.com.renrozo.phonecorp.old.app.util.typeconverter.MediaDataTypeConverter;
import br.com.renrozo.phonecorp.util.converters.ListStringConverter;
import br.com.renrozo.phonecorp.util.converters.ReactionCountListConverter;
import br.com.renrozo.phonecorp.util.converters.ReactionTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements NewsDAO on the RoomDatabase passed to the constructor; every statement in the class
 * targets the one table `noticias`.
 */
@SuppressWarnings("unchecked")
public final class NewsDAO_Impl implements NewsDAO {
  /**
   * Database that every call runs against; it supplies transactions, the query helpers and the
   * thread check made before each blocking call.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO; its bind method writes all 18 fields into the 18 placeholders of an INSERT
   * OR REPLACE, so an incoming row that collides on a key replaces the stored row instead of
   * failing.
   */
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  /**
   * Update counterpart of the insertion adapter; it binds the same 18 values plus a 19th that
   * feeds its WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  /**
   * Holder for the DELETE statement; deleteAll and clearNews both borrow it with acquire and must
   * hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the three statement holders; no SQL runs here.
   */
  public NewsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind fills its placeholders for one News; the base class
    // calls bind once per entity, including once per element when a list is inserted.
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the slot numbers used by bind below: slot 1 is `id`, slot 5
        // `datahora`, slot 13 `ordem`, slot 18 `usuarios_reacao`. Moving a column means
        // renumbering every bind call and every decoder's constructor argument to match.
        return "INSERT OR REPLACE INTO `noticias` (`id`,`titulo`,`noticia`,`legenda`,`datahora`,`status`,`likes`,`usuarios_like`,`comentarios`,`editorias_ids`,`autor`,`usuarios_id`,`ordem`,`imagem`,`share`,`highlighted`,`top_reacoes`,`usuarios_reacao`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Primitive fields are bound directly with no null check; int values widen to long.
        stmt.bindLong(1, value.id);
        // Each nullable String is bound as SQL NULL when null, because bindString does not take
        // null.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.body == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.body);
        }
        if (value.caption == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.caption);
        }
        final String _tmp;
        // The Date is stored as whatever text DateTimeConverter produces, and a null result stores
        // NULL. getAllPaginated later sorts on this text, not on a numeric timestamp.
        _tmp = DateTimeConverter.dateToString(value.date);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.status);
        }
        // Field and column names differ here: totalReactions goes to `likes` and liked to
        // `usuarios_like`, so match by slot number, not by name.
        stmt.bindLong(7, value.totalReactions);
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0; the readers turn any non-zero
        // value back into true.
        _tmp_1 = value.liked ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.comments);

        final String _tmp_2;
        // The section id list is flattened to one string by ListStringConverter; whatever text
        // that converter returns is what the LIKE filters in the paging queries search through.
        _tmp_2 = ListStringConverter.listToString(value.sectionIds);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.author == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.author);
        }
        stmt.bindLong(12, value.authorId);
        // `ordem` is written like any other column here, but the update adapter also uses it to
        // pick the row to change.
        stmt.bindLong(13, value.ordem);
        final String _tmp_3;
        // The image is flattened by MediaDataTypeConverter; a null result stores NULL, and the
        // readers pass that NULL back through stringToMedia.
        _tmp_3 = MediaDataTypeConverter.mediaToString(value.image);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        if (value.share == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.share);
        }
        final int _tmp_4;
        _tmp_4 = value.highlighted ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final String _tmp_5;
        // These two converters are reached through their INSTANCE fields, while the date, list and
        // media converters are called statically.
        _tmp_5 = ReactionCountListConverter.INSTANCE.listToString(value.topReactions);
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        // The user's own reaction is stored as text; a null from reactionToString stores NULL.
        _tmp_6 = ReactionTypeConverter.INSTANCE.reactionToString(value.userReacted);
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
      }
    };
    // Same shape as the insertion adapter; its handle method binds one News and runs the UPDATE.
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Every column, `ordem` included, is rewritten, and the row is picked by `ordem`, not by
        // `id`. If no row has that `ordem`, nothing changes and no error is raised; OR ABORT makes
        // a constraint failure undo this one statement and throw.
        return "UPDATE OR ABORT `noticias` SET `id` = ?,`titulo` = ?,`noticia` = ?,`legenda` = ?,`datahora` = ?,`status` = ?,`likes` = ?,`usuarios_like` = ?,`comentarios` = ?,`editorias_ids` = ?,`autor` = ?,`usuarios_id` = ?,`ordem` = ?,`imagem` = ?,`share` = ?,`highlighted` = ?,`top_reacoes` = ?,`usuarios_reacao` = ? WHERE `ordem` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Slots 1 to 18 mirror the insertion binder exactly; keep the two in step when a field
        // changes.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.body == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.body);
        }
        if (value.caption == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.caption);
        }
        final String _tmp;
        // Conversions match the insert binder, so one News yields the same stored text on both
        // write paths.
        _tmp = DateTimeConverter.dateToString(value.date);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.status);
        }
        stmt.bindLong(7, value.totalReactions);
        final int _tmp_1;
        _tmp_1 = value.liked ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.comments);

        final String _tmp_2;
        _tmp_2 = ListStringConverter.listToString(value.sectionIds);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.author == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.author);
        }
        stmt.bindLong(12, value.authorId);
        // Slot 13 sets the new `ordem`, which is the same value slot 19 searches for, so `ordem`
        // never changes through update.
        stmt.bindLong(13, value.ordem);
        final String _tmp_3;
        _tmp_3 = MediaDataTypeConverter.mediaToString(value.image);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        if (value.share == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.share);
        }
        final int _tmp_4;
        _tmp_4 = value.highlighted ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final String _tmp_5;
        _tmp_5 = ReactionCountListConverter.INSTANCE.listToString(value.topReactions);
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = ReactionTypeConverter.INSTANCE.reactionToString(value.userReacted);
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        // Slot 19 feeds the WHERE clause. Because it repeats slot 13, a News whose `ordem` was
        // edited in memory is matched on the new value and will not reach the row stored under its
        // old one.
        stmt.bindLong(19, value.ordem);
      }
    };
    // Only createQuery is needed; the DELETE has no placeholders to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of `noticias` is removed.
        final String _query = "DELETE FROM noticias";
        return _query;
      }
    };
  }

  @Override
  public void insert(final News content) {
    // Blocking call: the assert throws when the thread is inside a suspending Room transaction it
    // does not own.
    __db.assertNotSuspendingTransaction();
    // The begin, set-successful, end sequence commits only when insert returns normally; if
    // binding or the insert throws, endTransaction runs without the success flag and the write is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<News> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: either every row lands or, if any one
      // throws, none do. An empty list writes nothing and commits an empty transaction. Duplicates
      // within the list replace each other in order, so the last one wins.
      __insertionAdapterOfNews.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllNews(final List<News> content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Behaves exactly as insertAll; both route through the one insertion adapter, so both
      // replace rows on conflict.
      __insertionAdapterOfNews.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final News news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the News and runs the UPDATE; the changed-row count it returns is dropped, so
      // a News with no matching `ordem` leaves the table as it was with no sign to the caller.
      __updateAdapterOfNews.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and given back in finally after
    // endTransaction, so it is returned even when the delete throws; without release the shared
    // statement would stay checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed, for example 0 on an empty table, and
      // that count is returned once the success flag is set.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object clearNews(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the same statement holder as deleteAll; this begin and end nest inside the
        // transaction CoroutinesRoom opened, and the deleted-row count is discarded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<News> getAll() {
    // No ORDER BY, so the query defines no row order; getAllPaginated is the method that sorts by
    // date.
    final String _sql = "SELECT * FROM noticias";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false means the cursor is not copied into memory first, and no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "noticia");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "legenda");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      // Sized from the cursor's row count; an empty table yields an empty list, never null.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        final int _tmpId;
        // Integer columns are read with getInt and no null check; nullable text columns are
        // checked with isNull first so SQL NULL becomes Java null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final Date _tmpDate;
        final String _tmp;
        // A NULL `datahora` is handed to stringToDate as null, and that converter decides what
        // Date, if any, the row gets.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateTimeConverter.stringToDate(_tmp);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpTotalReactions;
        _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        final boolean _tmpLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        // Any non-zero stored value counts as true, so 1 and, for example, 5 both read back as
        // liked.
        _tmpLiked = _tmp_1 != 0;
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final List<String> _tmpSectionIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSectionIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSectionIds);
        }
        // The stored text is expanded back into a list by the converter the binders used; a NULL
        // column reaches it as null.
        _tmpSectionIds = ListStringConverter.stringToList(_tmp_2);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        final int _tmpOrdem;
        // This is the `ordem` value that update later matches on.
        _tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
        final Media _tmpImage;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImage);
        }
        // The image, top reactions and user reaction below are rebuilt by the counterparts of the
        // converters used in bind, one per column.
        _tmpImage = MediaDataTypeConverter.stringToMedia(_tmp_3);
        final String _tmpShare;
        if (_cursor.isNull(_cursorIndexOfShare)) {
          _tmpShare = null;
        } else {
          _tmpShare = _cursor.getString(_cursorIndexOfShare);
        }
        final boolean _tmpHighlighted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHighlighted);
        _tmpHighlighted = _tmp_4 != 0;
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_5);
        final Reaction _tmpUserReacted;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_6);
        // Arguments follow the column order of the INSERT statement; a change to the News
        // constructor must be matched here and in the six other decoders in this class.
        _item = new News(_tmpId,_tmpTitle,_tmpBody,_tmpCaption,_tmpDate,_tmpStatus,_tmpTotalReactions,_tmpLiked,_tmpComments,_tmpSectionIds,_tmpAuthor,_tmpAuthorId,_tmpOrdem,_tmpImage,_tmpShare,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when decoding throws; the
      // released statement must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<News> getAllPaginated(final int start, final int limit) {
    // Rows are sorted newest first by the `datahora` text as DateTimeConverter wrote it, so the
    // order is chronological only as far as that text sorts in time order. Example: start 20 and
    // limit 10 return the 21st to 30th rows of that order; a start past the end returns an empty
    // list.
    final String _sql = "SELECT * FROM noticias ORDER BY datahora DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL puts LIMIT before OFFSET, so `limit` goes to slot 1 and `start` to slot 2, the
    // reverse of the parameter order. In SQLite a negative LIMIT means no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Decoding from here on matches getAll field for field; only the selected rows and their
      // order differ.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "noticia");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "legenda");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      // A list shorter than `limit` means the end of the sorted rows was reached.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final Date _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        // Rows with a NULL `datahora` come last under DESC, since SQLite orders NULL below every
        // other value.
        _tmpDate = DateTimeConverter.stringToDate(_tmp);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpTotalReactions;
        _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        final boolean _tmpLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_1 != 0;
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final List<String> _tmpSectionIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSectionIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSectionIds);
        }
        _tmpSectionIds = ListStringConverter.stringToList(_tmp_2);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        final int _tmpOrdem;
        _tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
        final Media _tmpImage;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImage);
        }
        _tmpImage = MediaDataTypeConverter.stringToMedia(_tmp_3);
        final String _tmpShare;
        if (_cursor.isNull(_cursorIndexOfShare)) {
          _tmpShare = null;
        } else {
          _tmpShare = _cursor.getString(_cursorIndexOfShare);
        }
        final boolean _tmpHighlighted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHighlighted);
        _tmpHighlighted = _tmp_4 != 0;
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_5);
        final Reaction _tmpUserReacted;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_6);
        _item = new News(_tmpId,_tmpTitle,_tmpBody,_tmpCaption,_tmpDate,_tmpStatus,_tmpTotalReactions,_tmpLiked,_tmpComments,_tmpSectionIds,_tmpAuthor,_tmpAuthorId,_tmpOrdem,_tmpImage,_tmpShare,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<News> getAllPaginated(final int start, final int limit, final int sectionId) {
    // Filters on the text of `editorias_ids`, then sorts and pages as the two-argument version
    // does. Example: sectionId 3 builds the pattern %"3"%, which matches ["17","3"] but not
    // ["13"], because the quotes pin the match to a whole element.
    final String _sql = "SELECT * FROM noticias WHERE editorias_ids LIKE ? ORDER BY datahora DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Slot order is section, then limit, then offset, matching the placeholders in the SQL. The
    // section goes quoted between wildcards, as the column holds e.g. ["17","3"].
    _statement.bindString(_argIndex, "%\"" + sectionId + "\"%");
    // Limit and offset move to slots 2 and 3 because the LIKE placeholder comes first in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Row decoding from here on is identical to getAll.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "noticia");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "legenda");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      // A section with no matching rows, or an offset past the last match, yields an empty list.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final Date _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateTimeConverter.stringToDate(_tmp);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpTotalReactions;
        _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        final boolean _tmpLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_1 != 0;
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final List<String> _tmpSectionIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSectionIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSectionIds);
        }
        _tmpSectionIds = ListStringConverter.stringToList(_tmp_2);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        final int _tmpOrdem;
        _tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
        final Media _tmpImage;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImage);
        }
        _tmpImage = MediaDataTypeConverter.stringToMedia(_tmp_3);
        final String _tmpShare;
        if (_cursor.isNull(_cursorIndexOfShare)) {
          _tmpShare = null;
        } else {
          _tmpShare = _cursor.getString(_cursorIndexOfShare);
        }
        final boolean _tmpHighlighted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHighlighted);
        _tmpHighlighted = _tmp_4 != 0;
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_5);
        final Reaction _tmpUserReacted;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_6);
        _item = new News(_tmpId,_tmpTitle,_tmpBody,_tmpCaption,_tmpDate,_tmpStatus,_tmpTotalReactions,_tmpLiked,_tmpComments,_tmpSectionIds,_tmpAuthor,_tmpAuthorId,_tmpOrdem,_tmpImage,_tmpShare,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<News> get(final int id) {
    // Unlike findById, this returns a Single that errors instead of giving null when no row has
    // this id.
    final String _sql = "SELECT * FROM noticias WHERE id = ?";
    // The statement is acquired and bound now, at call time, but the query runs only when the
    // Single is subscribed, and again on each further subscription, reusing this bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // No thread assert here: the callable runs at subscription time on whatever thread or
    // scheduler the subscriber uses.
    return RxRoom.createSingle(new Callable<News>() {
      @Override
      public News call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "noticia");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "legenda");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
          final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
          final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
          final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
          final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
          final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
          final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
          final News _result;
          // Only the first row is decoded; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final Date _tmpDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _tmpDate = DateTimeConverter.stringToDate(_tmp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpTotalReactions;
            _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
            final boolean _tmpLiked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_1 != 0;
            final int _tmpComments;
            _tmpComments = _cursor.getInt(_cursorIndexOfComments);
            final List<String> _tmpSectionIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSectionIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionIds);
            }
            _tmpSectionIds = ListStringConverter.stringToList(_tmp_2);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final int _tmpAuthorId;
            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
            final int _tmpOrdem;
            _tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
            final Media _tmpImage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = MediaDataTypeConverter.stringToMedia(_tmp_3);
            final String _tmpShare;
            if (_cursor.isNull(_cursorIndexOfShare)) {
              _tmpShare = null;
            } else {
              _tmpShare = _cursor.getString(_cursorIndexOfShare);
            }
            final boolean _tmpHighlighted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHighlighted);
            _tmpHighlighted = _tmp_4 != 0;
            final List<ReactionCount> _tmpTopReactions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTopReactions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTopReactions);
            }
            _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_5);
            final Reaction _tmpUserReacted;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUserReacted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUserReacted);
            }
            _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_6);
            _result = new News(_tmpId,_tmpTitle,_tmpBody,_tmpCaption,_tmpDate,_tmpStatus,_tmpTotalReactions,_tmpLiked,_tmpComments,_tmpSectionIds,_tmpAuthor,_tmpAuthorId,_tmpOrdem,_tmpImage,_tmpShare,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
          } else {
            _result = null;
          }
          // A missing row becomes an EmptyResultSetException on the Single's error path, with the
          // SQL text in its message; subscribers must handle onError for unknown ids.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays held so later subscriptions can
          // query with it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public News findById(final int id) {
    final String _sql = "SELECT * FROM noticias WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked before the query, as in the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "noticia");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "legenda");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      final News _result;
      // Only the first matching row is decoded.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        final Date _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateTimeConverter.stringToDate(_tmp);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final int _tmpTotalReactions;
        _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        final boolean _tmpLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_1 != 0;
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final List<String> _tmpSectionIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSectionIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSectionIds);
        }
        _tmpSectionIds = ListStringConverter.stringToList(_tmp_2);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpAuthorId;
        _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
        final int _tmpOrdem;
        _tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
        final Media _tmpImage;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImage);
        }
        _tmpImage = MediaDataTypeConverter.stringToMedia(_tmp_3);
        final String _tmpShare;
        if (_cursor.isNull(_cursorIndexOfShare)) {
          _tmpShare = null;
        } else {
          _tmpShare = _cursor.getString(_cursorIndexOfShare);
        }
        final boolean _tmpHighlighted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHighlighted);
        _tmpHighlighted = _tmp_4 != 0;
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_5);
        final Reaction _tmpUserReacted;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_6);
        _result = new News(_tmpId,_tmpTitle,_tmpBody,_tmpCaption,_tmpDate,_tmpStatus,_tmpTotalReactions,_tmpLiked,_tmpComments,_tmpSectionIds,_tmpAuthor,_tmpAuthorId,_tmpOrdem,_tmpImage,_tmpShare,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
      } else {
        _result = null;
      }
      // Null here means not found; callers must check before using the result.
      return _result;
    } finally {
      // Both resources are freed on every path, including a decoding exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, News> getAllNews() {
    // Unsorted like getAll, so pages follow SQLite's row order rather than date.
    final String _sql = "SELECT * FROM noticias";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name given here is the one the source watches for changes; it must name every
    // table the query reads.
    return new LimitOffsetPagingSource<News>(_statement, __db, "noticias") {
      @Override
      protected List<News> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "titulo");
        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "noticia");
        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(cursor, "legenda");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "datahora");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_like");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comentarios");
        final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(cursor, "editorias_ids");
        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "autor");
        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_id");
        final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(cursor, "ordem");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "imagem");
        final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(cursor, "share");
        final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
        final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(cursor, "top_reacoes");
        final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_reacao");
        // Per-row decoding matches getAll, so a page of 20 rows yields 20 News in cursor order.
        final List<News> _result = new ArrayList<News>(cursor.getCount());
        while(cursor.moveToNext()) {
          final News _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpBody;
          if (cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = cursor.getString(_cursorIndexOfBody);
          }
          final String _tmpCaption;
          if (cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = cursor.getString(_cursorIndexOfCaption);
          }
          final Date _tmpDate;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfDate);
          }
          _tmpDate = DateTimeConverter.stringToDate(_tmp);
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final int _tmpTotalReactions;
          _tmpTotalReactions = cursor.getInt(_cursorIndexOfTotalReactions);
          final boolean _tmpLiked;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfLiked);
          _tmpLiked = _tmp_1 != 0;
          final int _tmpComments;
          _tmpComments = cursor.getInt(_cursorIndexOfComments);
          final List<String> _tmpSectionIds;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfSectionIds)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfSectionIds);
          }
          _tmpSectionIds = ListStringConverter.stringToList(_tmp_2);
          final String _tmpAuthor;
          if (cursor.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
          }
          final int _tmpAuthorId;
          _tmpAuthorId = cursor.getInt(_cursorIndexOfAuthorId);
          final int _tmpOrdem;
          _tmpOrdem = cursor.getInt(_cursorIndexOfOrdem);
          final Media _tmpImage;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfImage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfImage);
          }
          _tmpImage = MediaDataTypeConverter.stringToMedia(_tmp_3);
          final String _tmpShare;
          if (cursor.isNull(_cursorIndexOfShare)) {
            _tmpShare = null;
          } else {
            _tmpShare = cursor.getString(_cursorIndexOfShare);
          }
          final boolean _tmpHighlighted;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfHighlighted);
          _tmpHighlighted = _tmp_4 != 0;
          final List<ReactionCount> _tmpTopReactions;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfTopReactions)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfTopReactions);
          }
          _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_5);
          final Reaction _tmpUserReacted;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfUserReacted)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfUserReacted);
          }
          _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_6);
          // Must stay in step with the constructor calls in getAll and the other decoders.
          _item = new News(_tmpId,_tmpTitle,_tmpBody,_tmpCaption,_tmpDate,_tmpStatus,_tmpTotalReactions,_tmpLiked,_tmpComments,_tmpSectionIds,_tmpAuthor,_tmpAuthorId,_tmpOrdem,_tmpImage,_tmpShare,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, News> getAllBySection(final String sectionId) {
    final String _sql = "SELECT * FROM noticias where editorias_ids LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sectionId binds NULL, and LIKE NULL is never true, so the source pages zero rows.
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // The LIKE filter applies before the LIMIT and OFFSET the source adds, so each page counts
    // only matching rows; pages are unsorted.
    return new LimitOffsetPagingSource<News>(_statement, __db, "noticias") {
      @Override
      protected List<News> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "titulo");
        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "noticia");
        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(cursor, "legenda");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "datahora");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_like");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comentarios");
        final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(cursor, "editorias_ids");
        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "autor");
        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_id");
        final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(cursor, "ordem");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "imagem");
        final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(cursor, "share");
        final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
        final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(cursor, "top_reacoes");
        final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_reacao");
        // Sized to the page, so an empty page yields an empty list.
        final List<News> _result = new ArrayList<News>(cursor.getCount());
        while(cursor.moveToNext()) {
          final News _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpBody;
          if (cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = cursor.getString(_cursorIndexOfBody);
          }
          final String _tmpCaption;
          if (cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = cursor.getString(_cursorIndexOfCaption);
          }
          final Date _tmpDate;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfDate);
          }
          _tmpDate = DateTimeConverter.stringToDate(_tmp);
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final int _tmpTotalReactions;
          _tmpTotalReactions = cursor.getInt(_cursorIndexOfTotalReactions);
          final boolean _tmpLiked;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfLiked);
          _tmpLiked = _tmp_1 != 0;
          final int _tmpComments;
          _tmpComments = cursor.getInt(_cursorIndexOfComments);
          final List<String> _tmpSectionIds;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfSectionIds)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfSectionIds);
          }
          _tmpSectionIds = ListStringConverter.stringToList(_tmp_2);
          final String _tmpAuthor;
          if (cursor.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
          }
          final int _tmpAuthorId;
          _tmpAuthorId = cursor.getInt(_cursorIndexOfAuthorId);
          final int _tmpOrdem;
          _tmpOrdem = cursor.getInt(_cursorIndexOfOrdem);
          final Media _tmpImage;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfImage)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfImage);
          }
          _tmpImage = MediaDataTypeConverter.stringToMedia(_tmp_3);
          final String _tmpShare;
          if (cursor.isNull(_cursorIndexOfShare)) {
            _tmpShare = null;
          } else {
            _tmpShare = cursor.getString(_cursorIndexOfShare);
          }
          final boolean _tmpHighlighted;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfHighlighted);
          _tmpHighlighted = _tmp_4 != 0;
          final List<ReactionCount> _tmpTopReactions;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfTopReactions)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfTopReactions);
          }
          _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_5);
          final Reaction _tmpUserReacted;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfUserReacted)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfUserReacted);
          }
          _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_6);
          // Same constructor order as every other decoder; keep them aligned.
          _item = new News(_tmpId,_tmpTitle,_tmpBody,_tmpCaption,_tmpDate,_tmpStatus,_tmpTotalReactions,_tmpLiked,_tmpComments,_tmpSectionIds,_tmpAuthor,_tmpAuthorId,_tmpOrdem,_tmpImage,_tmpShare,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Reports no converter classes: every converter this DAO uses is reached through a static method
   * or an INSTANCE field, not through an object handed in from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
