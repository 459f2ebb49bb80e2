/*
 * Stores Post rows in the Room table post and reads them back, mapping each of the 14 columns to
 * or from a Post and its embedded Author. Writes go through an insert-or-replace adapter, an
 * update adapter keyed on post_id, or two reusable DELETE statements, and each write runs in its
 * own transaction on the shared RoomDatabase. Reads run a query, find every column index by name,
 * and convert the text columns through the file list, date, reaction list and reaction converters.
 * The blocking methods must not be called inside a suspending transaction. clearPosts runs through
 * the coroutine executor, and getAll hands its query to a paging source that reloads when post
 * changes.
 */
package br.com.renrozo.phonecorp.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.renrozo.phonecorp.common.converters.DateTimeConverter;
import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;
import br.com.renrozo.phonecorp.models.Author;
import br.com.renrozo.phonecorp.models.FileOld;
import br.com.renrozo.phonecorp.models.post.Post;
import br.com.renrozo.phonecorp.util.converters.FileListConverter;
import br.com.renrozo.phonecorp.util.converters.ReactionCountListConverter;
import br.com.renrozo.phonecorp.util.converters.ReactionTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PostDAO against one RoomDatabase. Every adapter and shared statement built in the
 * constructor is tied to that same instance, so this object only serves the database it was
 * constructed with.
 */
@SuppressWarnings("unchecked")
public final class PostDAO_Impl implements PostDAO {
  /**
   * The database that every method uses for transactions and queries; it is also passed to each
   * adapter and shared statement.
   */
  private final RoomDatabase __db;

  /**
   * Writes a Post with INSERT OR REPLACE, so a post whose post_id is already stored replaces that
   * row instead of failing.
   */
  private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  /**
   * Writes a Post with UPDATE OR ABORT matched on post_id. A Post that is not stored changes no
   * row, and a constraint violation aborts the statement.
   */
  private final EntityDeletionOrUpdateAdapter<Post> __updateAdapterOfPost;

  /**
   * A compiled DELETE by post_id that is reused across calls; each use must acquire it and release
   * it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * A compiled DELETE with no condition, reused by clearPosts.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPosts;

  public PostDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes in bind, from 1 for post_id to 14
        // for autor_url. Reordering one without the other would write values into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `post` (`post_id`,`post_text`,`fileOlds`,`datahora`,`ultima_atualizacao`,`aprovado`,`comentarios`,`likes`,`usuarios_like`,`top_reacoes`,`usuarios_reacao`,`autor_id`,`autor_nome`,`autor_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Object fields that are null bind SQL NULL instead of a string. Primitive fields such as
        // the id and the counts always bind a number.
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        final String _tmp;
        // The whole file list is kept in one text column. A null from the converter is stored as
        // NULL.
        _tmp = FileListConverter.ListToString(value.getFileOlds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // Both dates are stored as the text DateTimeConverter produces, and stringToDate parses
        // that same text back when reading.
        _tmp_1 = DateTimeConverter.dateToString(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = DateTimeConverter.dateToString(value.getLastUpdate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as 1 or 0, which matches the != 0 test used when the row is read.
        _tmp_3 = value.getApproved()?1:0;
        stmt.bindLong(6, _tmp_3);
        stmt.bindLong(7, value.getComments());
        stmt.bindLong(8, value.getTotalReactions());
        final int _tmp_4;
        _tmp_4 = value.getUserLiked()?1:0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5;
        // topReactions and userReacted are read as fields rather than through getters, and they
        // are converted through each converter's INSTANCE.
        _tmp_5 = ReactionCountListConverter.INSTANCE.listToString(value.topReactions);
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = ReactionTypeConverter.INSTANCE.reactionToString(value.userReacted);
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        // The Author is flattened into three columns. A null author writes NULL to all three, so a
        // later read rebuilds it as null.
        final Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor == null) {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        } else {
          stmt.bindLong(12, _tmpAuthor.id);
          if (_tmpAuthor.name == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAuthor.name);
          }
          if (_tmpAuthor.photoUrl == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAuthor.photoUrl);
          }
        }
      }
    };
    this.__updateAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // post_id is both set and matched. Index 1 and index 15 both come from getId, so an update
        // never changes the key itself.
        return "UPDATE OR ABORT `post` SET `post_id` = ?,`post_text` = ?,`fileOlds` = ?,`datahora` = ?,`ultima_atualizacao` = ?,`aprovado` = ?,`comentarios` = ?,`likes` = ?,`usuarios_like` = ?,`top_reacoes` = ?,`usuarios_reacao` = ?,`autor_id` = ?,`autor_nome` = ?,`autor_url` = ? WHERE `post_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Indexes 1 to 14 bind exactly as in the insertion adapter; only index 15 is extra.
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        final String _tmp;
        _tmp = FileListConverter.ListToString(value.getFileOlds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateTimeConverter.dateToString(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = DateTimeConverter.dateToString(value.getLastUpdate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getApproved()?1:0;
        stmt.bindLong(6, _tmp_3);
        stmt.bindLong(7, value.getComments());
        stmt.bindLong(8, value.getTotalReactions());
        final int _tmp_4;
        _tmp_4 = value.getUserLiked()?1:0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5;
        _tmp_5 = ReactionCountListConverter.INSTANCE.listToString(value.topReactions);
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = ReactionTypeConverter.INSTANCE.reactionToString(value.userReacted);
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        final Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor == null) {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        } else {
          stmt.bindLong(12, _tmpAuthor.id);
          if (_tmpAuthor.name == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAuthor.name);
          }
          if (_tmpAuthor.photoUrl == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAuthor.photoUrl);
          }
        }
        // The WHERE key. An update therefore touches the stored row whose id equals this post's
        // id, and if there is none it does nothing without an error.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has one placeholder, which delete binds to the requested id.
        final String _query = "DELETE FROM post WHERE post_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in post.
        final String _query = "DELETE FROM post";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Post content) {
    // Guards against use inside a suspending transaction and then wraps the write in a
    // transaction. If the adapter throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Post> items) {
    // The whole list is written in one transaction, so a failure on any element also undoes the
    // elements written before it. An empty list just commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPosts(final List<Post> content) {
    // Has the same body as insertAll: one transaction, with insert-or-replace for every element.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Post post) {
    // Works like insert, but UPDATE never creates a row, so a post that was never inserted stays
    // absent.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int id) {
    // The statement is bound before the transaction opens and released in finally after the
    // transaction ends. The shared statement is therefore returned even if execution throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of rows removed is returned to the caller; it is 0 when no post has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Object clearPosts(final Continuation<? super Unit> $completion) {
    // A suspending call. CoroutinesRoom.execute, with inTransaction set to true, runs the callable
    // on Room's coroutine path and resumes $completion with Unit. The callable also opens its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring and releasing inside the callable keeps the shared statement claimed only
        // while the delete runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPosts.acquire();
        __db.beginTransaction();
        try {
          // The row count is discarded, because this method only signals that it finished.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearPosts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<Post> getPosts(final int paging) {
    // Returns a fixed page of 10 rows, newest post_id first. The argument is bound as the row
    // OFFSET, not as a page number: paging = 0 returns the posts ranked 1 to 10, and paging = 10
    // returns those ranked 11 to 20.
    final String _sql = "SELECT * FROM post ORDER BY post_id DESC LIMIT 10 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paging);
    __db.assertNotSuspendingTransaction();
    // Runs a blocking query that neither copies the cursor nor takes a cancellation signal. The
    // cursor and the pooled RoomSQLiteQuery are both freed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A column missing from the
      // result makes the lookup throw instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "post_text");
      final int _cursorIndexOfFileOlds = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOlds");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "ultima_atualizacao");
      final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "aprovado");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_id");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_nome");
      final int _cursorIndexOfAuthorPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_url");
      // The list is sized from the cursor row count, which is at most 10 because of the LIMIT.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Post _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final ArrayList<FileOld> _tmpFileOlds;
        final String _tmp;
        // A text column is read only when it is non-NULL. A NULL value reaches the converter as
        // null, and the converter decides which list or date comes back.
        if (_cursor.isNull(_cursorIndexOfFileOlds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFileOlds);
        }
        _tmpFileOlds = FileListConverter.stringToList(_tmp);
        final Date _tmpDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateTimeConverter.stringToDate(_tmp_1);
        final Date _tmpLastUpdate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = DateTimeConverter.stringToDate(_tmp_2);
        final boolean _tmpApproved;
        final int _tmp_3;
        // Any non-zero stored value reads as true, for example 1 or 2; only 0 reads as false.
        _tmp_3 = _cursor.getInt(_cursorIndexOfApproved);
        _tmpApproved = _tmp_3 != 0;
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final int _tmpTotalReactions;
        _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        final boolean _tmpUserLiked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUserLiked);
        _tmpUserLiked = _tmp_4 != 0;
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        // Both reaction columns go through the same converter INSTANCE objects that the adapters
        // use for writing, so the text format matches in both directions.
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_5);
        final Reaction _tmpUserReacted;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_6);
        final Author _tmpAuthor;
        // The author is null only when autor_id, autor_nome and autor_url are all NULL. If any one
        // of them is set, an Author is built and the other fields may stay null.
        if (!(_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorPhotoUrl))) {
          _tmpAuthor = new Author();
          _tmpAuthor.id = _cursor.getInt(_cursorIndexOfAuthorId);
          if (_cursor.isNull(_cursorIndexOfAuthorName)) {
            _tmpAuthor.name = null;
          } else {
            _tmpAuthor.name = _cursor.getString(_cursorIndexOfAuthorName);
          }
          if (_cursor.isNull(_cursorIndexOfAuthorPhotoUrl)) {
            _tmpAuthor.photoUrl = null;
          } else {
            _tmpAuthor.photoUrl = _cursor.getString(_cursorIndexOfAuthorPhotoUrl);
          }
        } else {
          _tmpAuthor = null;
        }
        // The constructor argument order differs from the column order: the author comes third,
        // right after the text.
        _item = new Post(_tmpId,_tmpText,_tmpAuthor,_tmpFileOlds,_tmpDate,_tmpLastUpdate,_tmpApproved,_tmpComments,_tmpTotalReactions,_tmpUserLiked,_tmpTopReactions,_tmpUserReacted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool, so _statement must not be used after
      // this point.
      _statement.release();
    }
  }

  @Override
  public Post findById(final int id) {
    // Maps at most the first matching row.
    final String _sql = "SELECT * FROM post WHERE post_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "post_text");
      final int _cursorIndexOfFileOlds = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOlds");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "ultima_atualizacao");
      final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "aprovado");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_id");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_nome");
      final int _cursorIndexOfAuthorPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_url");
      final Post _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result when no post
      // has this id.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final ArrayList<FileOld> _tmpFileOlds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFileOlds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFileOlds);
        }
        _tmpFileOlds = FileListConverter.stringToList(_tmp);
        final Date _tmpDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateTimeConverter.stringToDate(_tmp_1);
        final Date _tmpLastUpdate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = DateTimeConverter.stringToDate(_tmp_2);
        final boolean _tmpApproved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfApproved);
        _tmpApproved = _tmp_3 != 0;
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final int _tmpTotalReactions;
        _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        final boolean _tmpUserLiked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUserLiked);
        _tmpUserLiked = _tmp_4 != 0;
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
        final Author _tmpAuthor;
        // Uses the same author rule as getPosts: all three columns NULL means no author.
        if (!(_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorPhotoUrl))) {
          _tmpAuthor = new Author();
          _tmpAuthor.id = _cursor.getInt(_cursorIndexOfAuthorId);
          if (_cursor.isNull(_cursorIndexOfAuthorName)) {
            _tmpAuthor.name = null;
          } else {
            _tmpAuthor.name = _cursor.getString(_cursorIndexOfAuthorName);
          }
          if (_cursor.isNull(_cursorIndexOfAuthorPhotoUrl)) {
            _tmpAuthor.photoUrl = null;
          } else {
            _tmpAuthor.photoUrl = _cursor.getString(_cursorIndexOfAuthorPhotoUrl);
          }
        } else {
          _tmpAuthor = null;
        }
        _result = new Post(_tmpId,_tmpText,_tmpAuthor,_tmpFileOlds,_tmpDate,_tmpLastUpdate,_tmpApproved,_tmpComments,_tmpTotalReactions,_tmpUserLiked,_tmpTopReactions,_tmpUserReacted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, Post> getAll() {
    // Sorts by the stored datahora text, newest first in string order. There is no LIMIT here,
    // because LimitOffsetPagingSource adds its own LIMIT and OFFSET for each page it loads.
    final String _sql = "SELECT * FROM post ORDER BY datahora DESC";
    // Takes zero arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the table post makes the source invalid whenever that table changes, so inserts,
    // updates and clearPosts all trigger a fresh load.
    return new LimitOffsetPagingSource<Post>(_statement, __db, "post") {
      @Override
      protected List<Post> convertRows(Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "post_text");
        final int _cursorIndexOfFileOlds = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOlds");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
        final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "ultima_atualizacao");
        final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "aprovado");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
        final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
        final int _cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
        final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
        final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_id");
        final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_nome");
        final int _cursorIndexOfAuthorPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "autor_url");
        final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Post _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final ArrayList<FileOld> _tmpFileOlds;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfFileOlds)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfFileOlds);
          }
          _tmpFileOlds = FileListConverter.stringToList(_tmp);
          final Date _tmpDate;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDate);
          }
          _tmpDate = DateTimeConverter.stringToDate(_tmp_1);
          final Date _tmpLastUpdate;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfLastUpdate);
          }
          _tmpLastUpdate = DateTimeConverter.stringToDate(_tmp_2);
          final boolean _tmpApproved;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfApproved);
          _tmpApproved = _tmp_3 != 0;
          final int _tmpComments;
          _tmpComments = _cursor.getInt(_cursorIndexOfComments);
          final int _tmpTotalReactions;
          _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
          final boolean _tmpUserLiked;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfUserLiked);
          _tmpUserLiked = _tmp_4 != 0;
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
          final Author _tmpAuthor;
          // A row that has only autor_id set still yields an Author, with a null name and a null
          // photoUrl.
          if (!(_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorPhotoUrl))) {
            _tmpAuthor = new Author();
            _tmpAuthor.id = _cursor.getInt(_cursorIndexOfAuthorId);
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthor.name = null;
            } else {
              _tmpAuthor.name = _cursor.getString(_cursorIndexOfAuthorName);
            }
            if (_cursor.isNull(_cursorIndexOfAuthorPhotoUrl)) {
              _tmpAuthor.photoUrl = null;
            } else {
              _tmpAuthor.photoUrl = _cursor.getString(_cursorIndexOfAuthorPhotoUrl);
            }
          } else {
            _tmpAuthor = null;
          }
          _item = new Post(_tmpId,_tmpText,_tmpAuthor,_tmpFileOlds,_tmpDate,_tmpLastUpdate,_tmpApproved,_tmpComments,_tmpTotalReactions,_tmpUserLiked,_tmpTopReactions,_tmpUserReacted);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns an empty list because none of the converters used here has to be provided at runtime;
   * each is reached statically or through its INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
