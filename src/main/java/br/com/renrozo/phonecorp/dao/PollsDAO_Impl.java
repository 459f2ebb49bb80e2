/*
 * Maps Poll objects to and from rows of the enquetes SQLite table through a Room RoomDatabase.
 * Writes use four statements built once in the constructor and shared by every call: an
 * insert-or-replace adapter, an update adapter keyed on the ordem column, and two delete
 * statements. Each write method wraps its statement in a begin, set-successful, end transaction.
 * Reads bind arguments into a pooled RoomSQLiteQuery, look up column indexes by name, and rebuild
 * each Poll field by field, turning SQL NULL into null and 0/1 integers into Booleans, with
 * converter classes handling dates, answer lists, reaction lists and the user's reaction. The
 * blocking methods first assert they are not inside a suspending transaction, while clearPolls
 * runs through CoroutinesRoom and getAll hands row conversion to a LimitOffsetPagingSource.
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
import br.com.renrozo.phonecorp.common.converters.ListAnswerConverter;
import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;
import br.com.renrozo.phonecorp.models.Poll;
import br.com.renrozo.phonecorp.models.PollAnswer;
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
 * Implements PollsDAO against a single RoomDatabase. The five fields are assigned once in the
 * constructor and only read afterwards, so calls share statements but no per-call state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PollsDAO_Impl implements PollsDAO {
  // Database that every statement and query here runs on. Its beginTransaction and endTransaction
  // bracket each write, and DBUtil.query runs each read against it.
  private final RoomDatabase __db;

  // Binds one Poll, or each Poll of a list, into the INSERT OR REPLACE statement. Under REPLACE, a
  // new row that clashes with an existing row on a unique or primary key makes SQLite delete the
  // old row and write the new one, so re-inserting a known poll overwrites it instead of failing.
  private final EntityInsertionAdapter<Poll> __insertionAdapterOfPoll;

  // Runs the UPDATE statement for one Poll. Its WHERE clause matches on the ordem column, not on
  // id, so the rows changed are those whose ordem equals the passed poll's order value.
  private final EntityDeletionOrUpdateAdapter<Poll> __updateAdapterOfPoll;

  // Deletes rows by id. As a SharedSQLiteStatement it compiles once and is reused across calls
  // between acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes every row of the table. Both deleteAll and clearPolls acquire this same statement
  // object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PollsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoll = new EntityInsertionAdapter<Poll>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders are filled by position in bind below. The column order written
        // here and the index numbers used there must change together, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `enquetes` (`id`,`pergunta`,`status`,`datahora`,`usuarios_id`,`ordem`,`exibir_resultados`,`likes`,`usuarios_like`,`comentarios`,`votou`,`autor`,`respostas`,`highlighted`,`top_reacoes`,`usuarios_reacao`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Poll value) {
        // The id and order values are bound with no null branch because they are read back as
        // primitives. Each nullable field below binds SQL NULL when absent, so a missing value
        // stays distinguishable from zero or an empty string.
        stmt.bindLong(1, value.getId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        final String _tmp;
        // The Date is stored as the text that DateTimeConverter produces. Whenever the converter
        // returns null, the column receives NULL.
        _tmp = DateTimeConverter.dateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The user id is a nullable integer. It is stored as a SQLite integer or NULL, and readers
        // restore NULL as a null Integer.
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUserId());
        }
        // The order value is always bound. The update statement reuses this same value as its
        // WHERE key in position 17.
        stmt.bindLong(6, value.getOrder());
        final Integer _tmp_1;
        // A nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. Readers reverse this with != 0, so any non-zero stored value, such as 2,
        // reads back as true.
        if (value.getShowResults() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getShowResults() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // The likes count goes into the likes column as an integer. When it is null, the column is
        // NULL rather than 0, so readers can tell "unknown" from "no likes".
        if (value.getTotalReactions() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalReactions());
        }
        final Integer _tmp_2;
        if (value.getUserLiked() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getUserLiked() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // The comment count follows the same null-or-integer rule as the likes count above.
        if (value.getComments() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getComments());
        }
        final Integer _tmp_3;
        if (value.getUserVoted() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getUserVoted() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuthor());
        }
        final String _tmp_4;
        // The whole answers list is flattened into one text column by ListAnswerConverter. Readers
        // rebuild the list from that text with stringToList, so the two converter methods must
        // stay inverse to each other.
        _tmp_4 = ListAnswerConverter.listToString(value.getAnswers());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final int _tmp_5;
        // This is the only flag with no null branch. The value goes straight to 1 or 0, and every
        // reader takes the column with getInt and no isNull check, decoding it as a primitive
        // boolean.
        _tmp_5 = value.getHighlighted() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final String _tmp_6;
        // The reaction list and the user's reaction are read from the Poll's fields directly, not
        // through getters. They are serialised to text through the converters' INSTANCE objects.
        _tmp_6 = ReactionCountListConverter.INSTANCE.listToString(value.topReactions);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = ReactionTypeConverter.INSTANCE.reactionToString(value.userReacted);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
      }
    };
    this.__updateAdapterOfPoll = new EntityDeletionOrUpdateAdapter<Poll>(__db) {
      @Override
      public String createQuery() {
        // Sets all sixteen columns, id included, on the rows whose ordem matches. UPDATE OR ABORT
        // makes a constraint violation fail this statement and undo its changes.
        return "UPDATE OR ABORT `enquetes` SET `id` = ?,`pergunta` = ?,`status` = ?,`datahora` = ?,`usuarios_id` = ?,`ordem` = ?,`exibir_resultados` = ?,`likes` = ?,`usuarios_like` = ?,`comentarios` = ?,`votou` = ?,`autor` = ?,`respostas` = ?,`highlighted` = ?,`top_reacoes` = ?,`usuarios_reacao` = ? WHERE `ordem` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Poll value) {
        // Positions 1 to 16 are bound exactly as in the insert adapter. Only the extra position 17
        // for the WHERE clause differs.
        stmt.bindLong(1, value.getId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        final String _tmp;
        _tmp = DateTimeConverter.dateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUserId());
        }
        // The order value is bound here as the new ordem and again at position 17 as the match
        // key, so an update never moves a row to a different ordem.
        stmt.bindLong(6, value.getOrder());
        final Integer _tmp_1;
        if (value.getShowResults() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getShowResults() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getTotalReactions() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalReactions());
        }
        final Integer _tmp_2;
        if (value.getUserLiked() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getUserLiked() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        if (value.getComments() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getComments());
        }
        final Integer _tmp_3;
        if (value.getUserVoted() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getUserVoted() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuthor());
        }
        final String _tmp_4;
        _tmp_4 = ListAnswerConverter.listToString(value.getAnswers());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getHighlighted() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final String _tmp_6;
        _tmp_6 = ReactionCountListConverter.INSTANCE.listToString(value.topReactions);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = ReactionTypeConverter.INSTANCE.reactionToString(value.userReacted);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        // Fills WHERE ordem = ?. For example, a poll with order 3 rewrites every row whose ordem
        // is 3, and it also overwrites that row's id with the poll's id.
        stmt.bindLong(17, value.getOrder());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound with the requested id in delete before the statement
        // executes.
        final String _query = "DELETE FROM enquetes WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM enquetes";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Poll content) {
    // The call fails when the current thread is inside a suspending transaction, so blocking
    // writes are kept out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    // Begins the transaction; the work commits only if setTransactionSuccessful runs before
    // endTransaction. If the adapter throws, finally still ends the transaction without that mark,
    // so the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoll.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction. If any element fails, none of the list is kept,
  // and an empty list commits nothing.
  @Override
  public void insertAll(final List<Poll> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoll.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same adapter and transaction pattern as insertAll, so the two methods behave
  // identically for the same list.
  @Override
  public void insertAllPolls(final List<Poll> content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoll.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns nothing; the count of affected rows is dropped. If no row has the poll's ordem, the
  // update changes nothing and raises no error.
  @Override
  public void update(final Poll poll) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the poll and executes the UPDATE inside the transaction opened just
      // above.
      __updateAdapterOfPoll.handle(poll);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows executeUpdateDelete reports as removed, which is 0 when no row has
  // the given id.
  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. It is released in finally
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns how many rows were removed, which is 0 on an already empty table.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // This is the suspending counterpart of deleteAll; the Object return and Continuation parameter
  // are how a Kotlin suspend function appears from Java. Passing true asks CoroutinesRoom to run
  // the Callable as a transaction-aware database call, and the deleted-row count is dropped in
  // favour of Unit.
  @Override
  public Object clearPolls(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The same shared delete-all statement as deleteAll is acquired here and released in
        // finally, so concurrent callers each get a usable statement.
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

  // The paging argument is a row offset, not a page number. For example, paging 20 skips 20 rows
  // and returns up to the next 10, newest datahora first. The column holds converter text, so the
  // order follows text comparison of that stored form.
  @Override
  public List<Poll> getPolls(final int paging) {
    final String _sql = "SELECT * FROM enquetes ORDER BY datahora DESC LIMIT 10 OFFSET ?";
    // Takes a query object from Room's shared pool sized for one argument. It must be released in
    // finally so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paging);
    __db.assertNotSuspendingTransaction();
    // With false, the cursor is read directly instead of being copied into memory first, and null
    // means no cancellation signal. The cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, before the loop. getColumnIndexOrThrow throws if a name
      // is missing, so SELECT * must keep returning all sixteen column names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "pergunta");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfShowResults = CursorUtil.getColumnIndexOrThrow(_cursor, "exibir_resultados");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfUserVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "votou");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "respostas");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      // The initial capacity comes from the cursor's row count, which is at most 10 because of the
      // LIMIT.
      final List<Poll> _result = new ArrayList<Poll>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Poll _item;
        final int _tmpId;
        // The id is read with getInt and no isNull check, matching its primitive int type.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpDate;
        // A NULL date column passes null into stringToDate. Whatever that converter returns for
        // null becomes the poll's date.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateTimeConverter.stringToDate(_tmp);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          // The user id stays null when the column is NULL, mirroring the null branch in bind.
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final int _tmpOrder;
        // The order is read without a null check, like id, because both are primitives in the Poll
        // constructor.
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final Boolean _tmpShowResults;
        final Integer _tmp_1;
        // Decodes the nullable flag in two steps: NULL gives null, 0 gives false, and any other
        // integer gives true.
        if (_cursor.isNull(_cursorIndexOfShowResults)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowResults);
        }
        if (_tmp_1 == null) {
          _tmpShowResults = null;
        } else {
          _tmpShowResults = _tmp_1 != 0;
        }
        final Integer _tmpTotalReactions;
        if (_cursor.isNull(_cursorIndexOfTotalReactions)) {
          _tmpTotalReactions = null;
        } else {
          _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        }
        final Boolean _tmpUserLiked;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserLiked)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUserLiked);
        }
        if (_tmp_2 == null) {
          _tmpUserLiked = null;
        } else {
          _tmpUserLiked = _tmp_2 != 0;
        }
        final Integer _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        }
        final Boolean _tmpUserVoted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserVoted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserVoted);
        }
        if (_tmp_3 == null) {
          _tmpUserVoted = null;
        } else {
          _tmpUserVoted = _tmp_3 != 0;
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final ArrayList<PollAnswer> _tmpAnswers;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAnswers);
        }
        // The answers column text, or null, is turned back into an ArrayList of PollAnswer by the
        // converter used in bind.
        _tmpAnswers = ListAnswerConverter.stringToList(_tmp_4);
        final boolean _tmpHighlighted;
        final int _tmp_5;
        // Highlighted is decoded with no NULL check, matching the bind side, which always writes 1
        // or 0.
        _tmp_5 = _cursor.getInt(_cursorIndexOfHighlighted);
        _tmpHighlighted = _tmp_5 != 0;
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        // Top reactions are rebuilt from text by the same converter object that wrote them in
        // bind.
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_6);
        final Reaction _tmpUserReacted;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        // Turns the stored reaction text, or null, back into a Reaction through
        // ReactionTypeConverter's INSTANCE.
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_7);
        // The sixteen constructor arguments follow the table's column order. Reordering Poll's
        // constructor parameters would silently swap same-typed fields here and in the other
        // readers.
        _item = new Poll(_tmpId,_tmpQuestion,_tmpStatus,_tmpDate,_tmpUserId,_tmpOrder,_tmpShowResults,_tmpTotalReactions,_tmpUserLiked,_tmpComments,_tmpUserVoted,_tmpAuthor,_tmpAnswers,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query happen in finally, so both run even
      // when a converter throws during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with the given id, or null when none exists. Only moveToFirst is used,
  // so any further matching rows are ignored.
  @Override
  public Poll get(final int id) {
    final String _sql = "SELECT * FROM enquetes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "pergunta");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfShowResults = CursorUtil.getColumnIndexOrThrow(_cursor, "exibir_resultados");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfUserVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "votou");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "respostas");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      final Poll _result;
      // moveToFirst is false on an empty result, which leads to the null return below instead of
      // an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateTimeConverter.stringToDate(_tmp);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final Boolean _tmpShowResults;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShowResults)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowResults);
        }
        if (_tmp_1 == null) {
          _tmpShowResults = null;
        } else {
          _tmpShowResults = _tmp_1 != 0;
        }
        final Integer _tmpTotalReactions;
        if (_cursor.isNull(_cursorIndexOfTotalReactions)) {
          _tmpTotalReactions = null;
        } else {
          _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        }
        final Boolean _tmpUserLiked;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserLiked)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUserLiked);
        }
        if (_tmp_2 == null) {
          _tmpUserLiked = null;
        } else {
          _tmpUserLiked = _tmp_2 != 0;
        }
        final Integer _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        }
        final Boolean _tmpUserVoted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserVoted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserVoted);
        }
        if (_tmp_3 == null) {
          _tmpUserVoted = null;
        } else {
          _tmpUserVoted = _tmp_3 != 0;
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final ArrayList<PollAnswer> _tmpAnswers;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAnswers);
        }
        _tmpAnswers = ListAnswerConverter.stringToList(_tmp_4);
        final boolean _tmpHighlighted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHighlighted);
        _tmpHighlighted = _tmp_5 != 0;
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_6);
        final Reaction _tmpUserReacted;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_7);
        _result = new Poll(_tmpId,_tmpQuestion,_tmpStatus,_tmpDate,_tmpUserId,_tmpOrder,_tmpShowResults,_tmpTotalReactions,_tmpUserLiked,_tmpComments,_tmpUserVoted,_tmpAuthor,_tmpAnswers,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
      } else {
        // A missing id gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL and the same row mapping as get. For any id the two methods return equal
  // results, null included.
  @Override
  public Poll findById(final int id) {
    final String _sql = "SELECT * FROM enquetes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "pergunta");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfShowResults = CursorUtil.getColumnIndexOrThrow(_cursor, "exibir_resultados");
      final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfUserVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "votou");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "respostas");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      final Poll _result;
      // Only the first row is mapped; the cursor is closed in finally whether or not a row was
      // found.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = DateTimeConverter.stringToDate(_tmp);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final Boolean _tmpShowResults;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShowResults)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowResults);
        }
        if (_tmp_1 == null) {
          _tmpShowResults = null;
        } else {
          _tmpShowResults = _tmp_1 != 0;
        }
        final Integer _tmpTotalReactions;
        if (_cursor.isNull(_cursorIndexOfTotalReactions)) {
          _tmpTotalReactions = null;
        } else {
          _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
        }
        final Boolean _tmpUserLiked;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserLiked)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUserLiked);
        }
        if (_tmp_2 == null) {
          _tmpUserLiked = null;
        } else {
          _tmpUserLiked = _tmp_2 != 0;
        }
        final Integer _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        }
        final Boolean _tmpUserVoted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUserVoted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfUserVoted);
        }
        if (_tmp_3 == null) {
          _tmpUserVoted = null;
        } else {
          _tmpUserVoted = _tmp_3 != 0;
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final ArrayList<PollAnswer> _tmpAnswers;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAnswers);
        }
        _tmpAnswers = ListAnswerConverter.stringToList(_tmp_4);
        final boolean _tmpHighlighted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHighlighted);
        _tmpHighlighted = _tmp_5 != 0;
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_6);
        final Reaction _tmpUserReacted;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_7);
        _result = new Poll(_tmpId,_tmpQuestion,_tmpStatus,_tmpDate,_tmpUserId,_tmpOrder,_tmpShowResults,_tmpTotalReactions,_tmpUserLiked,_tmpComments,_tmpUserVoted,_tmpAuthor,_tmpAnswers,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a paging source over the whole table. The query has no ORDER BY, so rows come in
  // whatever order SQLite yields. LimitOffsetPagingSource adds LIMIT and OFFSET per page and
  // watches the named enquetes table, invalidating itself when that table changes.
  @Override
  public PagingSource<Integer, Poll> getAll() {
    final String _sql = "SELECT * FROM enquetes";
    // The query has no arguments, hence 0. It is handed to the paging source rather than released
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<Poll>(_statement, __db, "enquetes") {
      @Override
      protected List<Poll> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "pergunta");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
        final int _cursorIndexOfShowResults = CursorUtil.getColumnIndexOrThrow(_cursor, "exibir_resultados");
        final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
        final int _cursorIndexOfUserLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
        final int _cursorIndexOfUserVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "votou");
        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
        final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "respostas");
        final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
        final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
        final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
        // The list is sized to the page's row count, so an empty page yields an empty list.
        final List<Poll> _result = new ArrayList<Poll>(_cursor.getCount());
        // moveToNext starts before the first row and returns false after the last, so each row of
        // the page is mapped exactly once.
        while (_cursor.moveToNext()) {
          final Poll _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpQuestion;
          if (_cursor.isNull(_cursorIndexOfQuestion)) {
            _tmpQuestion = null;
          } else {
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final Date _tmpDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDate);
          }
          _tmpDate = DateTimeConverter.stringToDate(_tmp);
          final Integer _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final Boolean _tmpShowResults;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfShowResults)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowResults);
          }
          if (_tmp_1 == null) {
            _tmpShowResults = null;
          } else {
            _tmpShowResults = _tmp_1 != 0;
          }
          final Integer _tmpTotalReactions;
          if (_cursor.isNull(_cursorIndexOfTotalReactions)) {
            _tmpTotalReactions = null;
          } else {
            _tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
          }
          final Boolean _tmpUserLiked;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUserLiked)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfUserLiked);
          }
          if (_tmp_2 == null) {
            _tmpUserLiked = null;
          } else {
            _tmpUserLiked = _tmp_2 != 0;
          }
          final Integer _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getInt(_cursorIndexOfComments);
          }
          final Boolean _tmpUserVoted;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUserVoted)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfUserVoted);
          }
          if (_tmp_3 == null) {
            _tmpUserVoted = null;
          } else {
            _tmpUserVoted = _tmp_3 != 0;
          }
          final String _tmpAuthor;
          if (_cursor.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
          }
          final ArrayList<PollAnswer> _tmpAnswers;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAnswers)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfAnswers);
          }
          _tmpAnswers = ListAnswerConverter.stringToList(_tmp_4);
          final boolean _tmpHighlighted;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfHighlighted);
          // The same primitive decode as in the other readers: 0 gives false and anything else
          // gives true.
          _tmpHighlighted = _tmp_5 != 0;
          final List<ReactionCount> _tmpTopReactions;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfTopReactions)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfTopReactions);
          }
          _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_6);
          final Reaction _tmpUserReacted;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUserReacted)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfUserReacted);
          }
          _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_7);
          // The Poll is built with the same argument order as in getPolls, get and findById, so a
          // change to the column mapping must be applied to all four readers.
          _item = new Poll(_tmpId,_tmpQuestion,_tmpStatus,_tmpDate,_tmpUserId,_tmpOrder,_tmpShowResults,_tmpTotalReactions,_tmpUserLiked,_tmpComments,_tmpUserVoted,_tmpAuthor,_tmpAnswers,_tmpHighlighted,_tmpTopReactions,_tmpUserReacted);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Reports that no converter instances need to be supplied to this DAO. Every converter used
  // above is reached through a static method or an INSTANCE field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
