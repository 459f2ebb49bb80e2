/*
 * Keeps feed items in the local SQLite table feed and reads them back as DatabaseFeed objects
 * through Room. The constructor builds three statement helpers bound to one RoomDatabase: an
 * insert-or-replace adapter, an update adapter keyed by id, and a shared DELETE. The write methods
 * run these helpers inside transactions. Each reader maps the 26 columns of a row back into a
 * DatabaseFeed by column name, passing text columns through the same converters the writers used
 * and integer flags back into booleans. The blocking methods run on the caller's thread, clearFeed
 * suspends, and getAll and getAllBySection return paging sources that page with LIMIT and OFFSET.
 * countBefore applies the same filter and id order as the two paging queries.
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
import br.com.renrozo.phonecorp.data.database.DatabaseFeed;
import br.com.renrozo.phonecorp.data.database.DatabaseMedia;
import br.com.renrozo.phonecorp.data.database.MediaDataTypeConverter;
import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;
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
 * Implements FeedDao on a single RoomDatabase. Every statement helper is created once in the
 * constructor and reused for the life of the instance, so an instance belongs to that one
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDao_Impl implements FeedDao {
  // The database that every method queries and whose transactions wrap the writes; the two
  // adapters and the shared DELETE below are bound to it as well.
  private final RoomDatabase __db;

  // Writes DatabaseFeed rows with INSERT OR REPLACE. Both insert and insertAll use it, so single
  // and batch inserts share one column order and one set of binding rules.
  private final EntityInsertionAdapter<DatabaseFeed> __insertionAdapterOfDatabaseFeed;

  // Rewrites a row matched by its id; update is the only method that uses it.
  private final EntityDeletionOrUpdateAdapter<DatabaseFeed> __updateAdapterOfDatabaseFeed;

  // The single DELETE FROM feed statement. clearFeed acquires it and releases it around each run,
  // so the compiled statement is reused across calls instead of being prepared again.
  private final SharedSQLiteStatement __preparedStmtOfClearFeed;

  // One converter instance for the imagem column, shared by both adapters and all four readers.
  // The other converters are reached statically or through a Kotlin INSTANCE object.
  private final MediaDataTypeConverter __mediaDataTypeConverter = new MediaDataTypeConverter();

  // Only builds the statement helpers; nothing touches the database until a method runs. In both
  // adapters the bind order must match the column order in the SQL text, because each value is
  // bound by position from 1 to 26.
  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseFeed = new EntityInsertionAdapter<DatabaseFeed>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new DatabaseFeed with id 0 is never stored under
        // key 0; if id is an integer primary key, SQLite assigns a fresh one. Any other id that
        // matches an existing key replaces that whole row, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `feed` (`id`,`titulo`,`noticia`,`datahora`,`status`,`autor`,`legenda`,`likes`,`usuarios_like`,`comentarios`,`editorias_ids`,`imagem`,`pergunta`,`exibir_resultados`,`votou`,`respostas`,`url`,`share`,`origem`,`ordem`,`usuarios_id`,`destacado`,`modulo`,`top_reacoes`,`usuarios_reacao`,`remoteId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseFeed value) {
        // The id is always bound as a number. Any cleanup of the value 0 happens in the SQL
        // through nullif, not here.
        stmt.bindLong(1, value.getId());
        // Each nullable text field follows this pattern: a null value becomes SQL NULL, and
        // anything else is bound as text at its fixed position.
        if (value.getTitulo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitulo());
        }
        if (value.getNoticia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoticia());
        }
        // Dates are stored as text through DateTimeConverter. Whenever the converter yields null,
        // the column is stored as NULL instead of the bind failing.
        final String _tmp = DateTimeConverter.dateToString(value.getDatahora());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getAutor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAutor());
        }
        if (value.getLegenda() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegenda());
        }
        // likes and comentarios are primitive ints, bound as plain integers and never NULL.
        stmt.bindLong(8, value.getLikes());
        // usuarios_like is a primitive boolean: true is stored as 1 and false as 0. The readers
        // treat any nonzero value as true, so a stored 2 would also read back as true.
        final int _tmp_1 = value.getUsuarios_like() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getComentarios());
        if (value.getEditorias_ids() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEditorias_ids());
        }
        // The media object is turned into one text value by the shared converter. A null result is
        // stored as NULL.
        final String _tmp_2 = __mediaDataTypeConverter.databaseMediaToString(value.getImagem());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getPergunta() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPergunta());
        }
        // exibir_resultados is a nullable Boolean and so has three stored states: NULL for null, 1
        // for true and 0 for false. The readers keep null apart from false when they read it back.
        final Integer _tmp_3;
        if (value.getExibir_resultados() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getExibir_resultados() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        // votou follows the same three-state rule, so a null vote flag survives a round trip
        // through the table instead of coming back as false.
        final Integer _tmp_4;
        if (value.getVotou() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getVotou() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        // The list of poll answers is flattened into one text column by ListAnswerConverter. A
        // null result stores NULL.
        final String _tmp_5 = ListAnswerConverter.listToString(value.getRespostas());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUrl());
        }
        if (value.getShare() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShare());
        }
        if (value.getOrigem() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOrigem());
        }
        // ordem and usuarios_id are bound as integers. The readers read them back with getInt, so
        // values beyond the int range would not survive the round trip unchanged.
        stmt.bindLong(20, value.getOrdem());
        stmt.bindLong(21, value.getUsuarios_id());
        // destacado is another primitive boolean, stored as 1 or 0 like usuarios_like.
        final int _tmp_6 = value.getDestacado() ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
        if (value.getModulo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModulo());
        }
        // The top reaction counts and, below, the user's own reaction pass through Kotlin object
        // converters reached via INSTANCE. Each becomes text, or NULL when the converter returns
        // null.
        final String _tmp_7 = ReactionCountListConverter.INSTANCE.listToString(value.getTopReactions());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = ReactionTypeConverter.INSTANCE.reactionToString(value.getUserReacted());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        // remoteId is the last parameter and is never NULL. findById and findByModule both look
        // rows up by this column.
        stmt.bindLong(26, value.getRemoteId());
      }
    };
    // Uses UPDATE OR ABORT, so if the new values clash with a constraint the statement is
    // cancelled instead of replacing some other row.
    this.__updateAdapterOfDatabaseFeed = new EntityDeletionOrUpdateAdapter<DatabaseFeed>(__db) {
      @Override
      public String createQuery() {
        // Sets all 26 columns, id included, from parameters 1 to 26 and picks the row through
        // parameter 27. If no row has that id, nothing changes.
        return "UPDATE OR ABORT `feed` SET `id` = ?,`titulo` = ?,`noticia` = ?,`datahora` = ?,`status` = ?,`autor` = ?,`legenda` = ?,`likes` = ?,`usuarios_like` = ?,`comentarios` = ?,`editorias_ids` = ?,`imagem` = ?,`pergunta` = ?,`exibir_resultados` = ?,`votou` = ?,`respostas` = ?,`url` = ?,`share` = ?,`origem` = ?,`ordem` = ?,`usuarios_id` = ?,`destacado` = ?,`modulo` = ?,`top_reacoes` = ?,`usuarios_reacao` = ?,`remoteId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseFeed value) {
        // Parameters 1 to 26 are bound exactly as in the insert adapter, except that the id goes
        // in unchanged with no nullif. An id of 0 can therefore only match a row already stored
        // under 0.
        stmt.bindLong(1, value.getId());
        if (value.getTitulo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitulo());
        }
        if (value.getNoticia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoticia());
        }
        final String _tmp = DateTimeConverter.dateToString(value.getDatahora());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getAutor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAutor());
        }
        if (value.getLegenda() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegenda());
        }
        stmt.bindLong(8, value.getLikes());
        final int _tmp_1 = value.getUsuarios_like() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getComentarios());
        if (value.getEditorias_ids() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEditorias_ids());
        }
        final String _tmp_2 = __mediaDataTypeConverter.databaseMediaToString(value.getImagem());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getPergunta() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPergunta());
        }
        final Integer _tmp_3;
        if (value.getExibir_resultados() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getExibir_resultados() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getVotou() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getVotou() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        final String _tmp_5 = ListAnswerConverter.listToString(value.getRespostas());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUrl());
        }
        if (value.getShare() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShare());
        }
        if (value.getOrigem() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOrigem());
        }
        stmt.bindLong(20, value.getOrdem());
        stmt.bindLong(21, value.getUsuarios_id());
        final int _tmp_6 = value.getDestacado() ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
        if (value.getModulo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModulo());
        }
        final String _tmp_7 = ReactionCountListConverter.INSTANCE.listToString(value.getTopReactions());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = ReactionTypeConverter.INSTANCE.reactionToString(value.getUserReacted());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        stmt.bindLong(26, value.getRemoteId());
        // The same id is bound into the WHERE clause, which keeps the row's key unchanged: the row
        // found by id 7 is rewritten with id 7. Changing the id on the object points the update at
        // a different row; it never renames one.
        stmt.bindLong(27, value.getId());
      }
    };
    // The prepared DELETE is held by SharedSQLiteStatement, which hands out one compiled statement
    // at a time between acquire and release.
    this.__preparedStmtOfClearFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM feed";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DatabaseFeed> content) {
    // Room throws here if the calling thread is inside a suspending Room transaction, where
    // blocking DAO calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the batch, so a list is stored either fully or not at
    // all; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseFeed.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on every path. It commits only
      // when the success mark was set.
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern as insertAll for one row. An existing row with the same key
  // is replaced instead of raising a conflict error.
  @Override
  public void insert(final DatabaseFeed content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseFeed.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update in its own transaction. The count of changed rows returned by handle is
  // dropped, so an update that matches no row gives no sign of it.
  @Override
  public void update(final DatabaseFeed feed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDatabaseFeed.handle(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The suspending variant. CoroutinesRoom.execute runs the Callable away from the caller's
  // thread, the true flag asks Room to run it in a transaction, and the continuation resumes with
  // Unit when the call finishes.
  @Override
  public Object clearFeed(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released after
        // endTransaction in finally, so the shared statement goes back for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeed.acquire();
        __db.beginTransaction();
        try {
          // Removes every row in feed. The number of deleted rows is not returned to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearFeed.release(_stmt);
        }
      }
    }, continuation);
  }

  // Despite the parameter name, this matches the remoteId column, not the local id. It returns one
  // matching row or null when there is none. If several rows share a remoteId, only the first one
  // the cursor yields is used, and no ORDER BY decides which one that is.
  @Override
  public DatabaseFeed findById(final int id) {
    final String _sql = "SELECT * FROM feed WHERE remoteId = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The finally
    // block hands it back with release, after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Uses the same blocking-call check as the write methods, done before the query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread without a cancellation signal. With false, Room uses
    // the cursor as returned and does not copy it first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name, so the column order of SELECT * does not matter. A
      // missing column throws instead of letting a field be read from the wrong place.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfNoticia = CursorUtil.getColumnIndexOrThrow(_cursor, "noticia");
      final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAutor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfLegenda = CursorUtil.getColumnIndexOrThrow(_cursor, "legenda");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfUsuariosLike = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComentarios = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfEditoriasIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
      final int _cursorIndexOfImagem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
      final int _cursorIndexOfPergunta = CursorUtil.getColumnIndexOrThrow(_cursor, "pergunta");
      final int _cursorIndexOfExibirResultados = CursorUtil.getColumnIndexOrThrow(_cursor, "exibir_resultados");
      final int _cursorIndexOfVotou = CursorUtil.getColumnIndexOrThrow(_cursor, "votou");
      final int _cursorIndexOfRespostas = CursorUtil.getColumnIndexOrThrow(_cursor, "respostas");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfOrigem = CursorUtil.getColumnIndexOrThrow(_cursor, "origem");
      final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfUsuariosId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfDestacado = CursorUtil.getColumnIndexOrThrow(_cursor, "destacado");
      final int _cursorIndexOfModulo = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final DatabaseFeed _result;
      // moveToFirst is false on an empty result, and that empty result is the only way this method
      // returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is read as a long, while likes, comentarios, ordem, usuarios_id and remoteId are
        // read with getInt.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitulo;
        if (_cursor.isNull(_cursorIndexOfTitulo)) {
          _tmpTitulo = null;
        } else {
          _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        }
        final String _tmpNoticia;
        if (_cursor.isNull(_cursorIndexOfNoticia)) {
          _tmpNoticia = null;
        } else {
          _tmpNoticia = _cursor.getString(_cursorIndexOfNoticia);
        }
        final Date _tmpDatahora;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDatahora)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDatahora);
        }
        // The converter receives null when the column is NULL, so whatever a missing date turns
        // into is decided by DateTimeConverter.
        _tmpDatahora = DateTimeConverter.stringToDate(_tmp);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpAutor;
        if (_cursor.isNull(_cursorIndexOfAutor)) {
          _tmpAutor = null;
        } else {
          _tmpAutor = _cursor.getString(_cursorIndexOfAutor);
        }
        final String _tmpLegenda;
        if (_cursor.isNull(_cursorIndexOfLegenda)) {
          _tmpLegenda = null;
        } else {
          _tmpLegenda = _cursor.getString(_cursorIndexOfLegenda);
        }
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final boolean _tmpUsuarios_like;
        final int _tmp_1;
        // A primitive boolean is read as true for any nonzero integer: 1 and 2 both give true, and
        // only 0 gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfUsuariosLike);
        _tmpUsuarios_like = _tmp_1 != 0;
        final int _tmpComentarios;
        _tmpComentarios = _cursor.getInt(_cursorIndexOfComentarios);
        final String _tmpEditorias_ids;
        if (_cursor.isNull(_cursorIndexOfEditoriasIds)) {
          _tmpEditorias_ids = null;
        } else {
          _tmpEditorias_ids = _cursor.getString(_cursorIndexOfEditoriasIds);
        }
        final DatabaseMedia _tmpImagem;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImagem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImagem);
        }
        // Missing media reaches the converter as a null string, in the same way as the date above.
        _tmpImagem = __mediaDataTypeConverter.stringToDatabaseMedia(_tmp_2);
        final String _tmpPergunta;
        if (_cursor.isNull(_cursorIndexOfPergunta)) {
          _tmpPergunta = null;
        } else {
          _tmpPergunta = _cursor.getString(_cursorIndexOfPergunta);
        }
        // For a nullable Boolean the three states are restored: NULL reads as null, 0 as false,
        // and any other integer as true.
        final Boolean _tmpExibir_resultados;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExibirResultados)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfExibirResultados);
        }
        final Integer _tmp_4;
        _tmp_4 = _tmp_3;
        if(_tmp_4 == null) {
          _tmpExibir_resultados = null;
        } else {
          _tmpExibir_resultados = _tmp_4 != 0;
        }
        final Boolean _tmpVotou;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVotou)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfVotou);
        }
        final Integer _tmp_6;
        _tmp_6 = _tmp_5;
        if(_tmp_6 == null) {
          _tmpVotou = null;
        } else {
          _tmpVotou = _tmp_6 != 0;
        }
        final ArrayList<PollAnswer> _tmpRespostas;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRespostas)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRespostas);
        }
        // The answer list is rebuilt from its stored text. A NULL column hands null to
        // ListAnswerConverter.
        _tmpRespostas = ListAnswerConverter.stringToList(_tmp_7);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpShare;
        if (_cursor.isNull(_cursorIndexOfShare)) {
          _tmpShare = null;
        } else {
          _tmpShare = _cursor.getString(_cursorIndexOfShare);
        }
        final String _tmpOrigem;
        if (_cursor.isNull(_cursorIndexOfOrigem)) {
          _tmpOrigem = null;
        } else {
          _tmpOrigem = _cursor.getString(_cursorIndexOfOrigem);
        }
        final int _tmpOrdem;
        _tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
        final int _tmpUsuarios_id;
        _tmpUsuarios_id = _cursor.getInt(_cursorIndexOfUsuariosId);
        final boolean _tmpDestacado;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDestacado);
        _tmpDestacado = _tmp_8 != 0;
        final String _tmpModulo;
        if (_cursor.isNull(_cursorIndexOfModulo)) {
          _tmpModulo = null;
        } else {
          _tmpModulo = _cursor.getString(_cursorIndexOfModulo);
        }
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_9);
        final Reaction _tmpUserReacted;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_10);
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        // The arguments must follow the parameter order of the DatabaseFeed constructor; the
        // values above are read in that same order.
        _result = new DatabaseFeed(_tmpId,_tmpTitulo,_tmpNoticia,_tmpDatahora,_tmpStatus,_tmpAutor,_tmpLegenda,_tmpLikes,_tmpUsuarios_like,_tmpComentarios,_tmpEditorias_ids,_tmpImagem,_tmpPergunta,_tmpExibir_resultados,_tmpVotou,_tmpRespostas,_tmpUrl,_tmpShare,_tmpOrigem,_tmpOrdem,_tmpUsuarios_id,_tmpDestacado,_tmpModulo,_tmpTopReactions,_tmpUserReacted,_tmpRemoteId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on every path, including when a
      // converter throws partway through the row.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by remoteId and modulo together. A null modulo is bound as NULL, and since
  // modulo = NULL is never true in SQL, such a call always returns null.
  @Override
  public DatabaseFeed findByModule(final int id, final String modulo) {
    // Ids repeat across modules, so the module is part of the lookup.
    final String _sql = "SELECT * FROM feed WHERE remoteId = ? AND modulo = ?";
    // Two arguments: remoteId at position 1 and modulo at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (modulo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modulo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread after the same blocking-call check as findById.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfNoticia = CursorUtil.getColumnIndexOrThrow(_cursor, "noticia");
      final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAutor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
      final int _cursorIndexOfLegenda = CursorUtil.getColumnIndexOrThrow(_cursor, "legenda");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfUsuariosLike = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
      final int _cursorIndexOfComentarios = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
      final int _cursorIndexOfEditoriasIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
      final int _cursorIndexOfImagem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
      final int _cursorIndexOfPergunta = CursorUtil.getColumnIndexOrThrow(_cursor, "pergunta");
      final int _cursorIndexOfExibirResultados = CursorUtil.getColumnIndexOrThrow(_cursor, "exibir_resultados");
      final int _cursorIndexOfVotou = CursorUtil.getColumnIndexOrThrow(_cursor, "votou");
      final int _cursorIndexOfRespostas = CursorUtil.getColumnIndexOrThrow(_cursor, "respostas");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfOrigem = CursorUtil.getColumnIndexOrThrow(_cursor, "origem");
      final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfUsuariosId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_id");
      final int _cursorIndexOfDestacado = CursorUtil.getColumnIndexOrThrow(_cursor, "destacado");
      final int _cursorIndexOfModulo = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo");
      final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
      final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final DatabaseFeed _result;
      // Only the first matching row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitulo;
        if (_cursor.isNull(_cursorIndexOfTitulo)) {
          _tmpTitulo = null;
        } else {
          _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        }
        final String _tmpNoticia;
        if (_cursor.isNull(_cursorIndexOfNoticia)) {
          _tmpNoticia = null;
        } else {
          _tmpNoticia = _cursor.getString(_cursorIndexOfNoticia);
        }
        final Date _tmpDatahora;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDatahora)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDatahora);
        }
        _tmpDatahora = DateTimeConverter.stringToDate(_tmp);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpAutor;
        if (_cursor.isNull(_cursorIndexOfAutor)) {
          _tmpAutor = null;
        } else {
          _tmpAutor = _cursor.getString(_cursorIndexOfAutor);
        }
        final String _tmpLegenda;
        if (_cursor.isNull(_cursorIndexOfLegenda)) {
          _tmpLegenda = null;
        } else {
          _tmpLegenda = _cursor.getString(_cursorIndexOfLegenda);
        }
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final boolean _tmpUsuarios_like;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUsuariosLike);
        _tmpUsuarios_like = _tmp_1 != 0;
        final int _tmpComentarios;
        _tmpComentarios = _cursor.getInt(_cursorIndexOfComentarios);
        final String _tmpEditorias_ids;
        if (_cursor.isNull(_cursorIndexOfEditoriasIds)) {
          _tmpEditorias_ids = null;
        } else {
          _tmpEditorias_ids = _cursor.getString(_cursorIndexOfEditoriasIds);
        }
        final DatabaseMedia _tmpImagem;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImagem)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImagem);
        }
        // The converters and null rules are the same as in findById, so the two lookups decode a
        // given row identically.
        _tmpImagem = __mediaDataTypeConverter.stringToDatabaseMedia(_tmp_2);
        final String _tmpPergunta;
        if (_cursor.isNull(_cursorIndexOfPergunta)) {
          _tmpPergunta = null;
        } else {
          _tmpPergunta = _cursor.getString(_cursorIndexOfPergunta);
        }
        final Boolean _tmpExibir_resultados;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExibirResultados)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfExibirResultados);
        }
        final Integer _tmp_4;
        _tmp_4 = _tmp_3;
        if(_tmp_4 == null) {
          _tmpExibir_resultados = null;
        } else {
          _tmpExibir_resultados = _tmp_4 != 0;
        }
        final Boolean _tmpVotou;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVotou)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfVotou);
        }
        final Integer _tmp_6;
        _tmp_6 = _tmp_5;
        if(_tmp_6 == null) {
          _tmpVotou = null;
        } else {
          _tmpVotou = _tmp_6 != 0;
        }
        final ArrayList<PollAnswer> _tmpRespostas;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRespostas)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRespostas);
        }
        _tmpRespostas = ListAnswerConverter.stringToList(_tmp_7);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpShare;
        if (_cursor.isNull(_cursorIndexOfShare)) {
          _tmpShare = null;
        } else {
          _tmpShare = _cursor.getString(_cursorIndexOfShare);
        }
        final String _tmpOrigem;
        if (_cursor.isNull(_cursorIndexOfOrigem)) {
          _tmpOrigem = null;
        } else {
          _tmpOrigem = _cursor.getString(_cursorIndexOfOrigem);
        }
        final int _tmpOrdem;
        _tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
        final int _tmpUsuarios_id;
        _tmpUsuarios_id = _cursor.getInt(_cursorIndexOfUsuariosId);
        final boolean _tmpDestacado;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDestacado);
        _tmpDestacado = _tmp_8 != 0;
        final String _tmpModulo;
        if (_cursor.isNull(_cursorIndexOfModulo)) {
          _tmpModulo = null;
        } else {
          _tmpModulo = _cursor.getString(_cursorIndexOfModulo);
        }
        final List<ReactionCount> _tmpTopReactions;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTopReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTopReactions);
        }
        _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_9);
        final Reaction _tmpUserReacted;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserReacted)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserReacted);
        }
        _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_10);
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        // Builds the DatabaseFeed the same way as findById, so both lookups return equal objects
        // for the same stored row.
        _result = new DatabaseFeed(_tmpId,_tmpTitulo,_tmpNoticia,_tmpDatahora,_tmpStatus,_tmpAutor,_tmpLegenda,_tmpLikes,_tmpUsuarios_like,_tmpComentarios,_tmpEditorias_ids,_tmpImagem,_tmpPergunta,_tmpExibir_resultados,_tmpVotou,_tmpRespostas,_tmpUrl,_tmpShare,_tmpOrigem,_tmpOrdem,_tmpUsuarios_id,_tmpDestacado,_tmpModulo,_tmpTopReactions,_tmpUserReacted,_tmpRemoteId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows that have a smaller id and pass the section filter. With rows of ids 3, 5 and
  // 9 and sectionId null, countBefore(9, null) gives 2, which is the zero-based index of row 9 in
  // getAll. Each call runs a fresh query on the caller's thread.
  @Override
  public int countBefore(final long id, final String sectionId) {
    // The position of a row in getAll (sectionId null) or getAllBySection: the rows before it.
    final String _sql = "SELECT COUNT(*) FROM feed WHERE id < ? AND (? IS NULL OR editorias_ids LIKE ? OR modulo = 'enquetes')";
    // sectionId fills parameters 2 and 3. NULL makes ? IS NULL true, so every earlier row is
    // counted. A text value is used as a LIKE pattern, and every enquetes row still passes, which
    // mirrors the WHERE clause of getAllBySection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    _argIndex = 3;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even on an empty table, so the 0 branch only guards against an
      // empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a PagingSource over every row in ascending id order. LimitOffsetPagingSource adds
  // LIMIT and OFFSET to this query for each page and invalidates itself when the feed table
  // changes. The pager then has to get a new source from this method.
  @Override
  public PagingSource<Integer, DatabaseFeed> getAll() {
    final String _sql = "SELECT * FROM feed ORDER BY id ASC";
    // Takes no bind arguments. The paging source reuses this query object for every page it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<DatabaseFeed>(_statement, __db, "feed") {
      @Override
      protected List<DatabaseFeed> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(cursor, "titulo");
        final int _cursorIndexOfNoticia = CursorUtil.getColumnIndexOrThrow(cursor, "noticia");
        final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(cursor, "datahora");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfAutor = CursorUtil.getColumnIndexOrThrow(cursor, "autor");
        final int _cursorIndexOfLegenda = CursorUtil.getColumnIndexOrThrow(cursor, "legenda");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfUsuariosLike = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_like");
        final int _cursorIndexOfComentarios = CursorUtil.getColumnIndexOrThrow(cursor, "comentarios");
        final int _cursorIndexOfEditoriasIds = CursorUtil.getColumnIndexOrThrow(cursor, "editorias_ids");
        final int _cursorIndexOfImagem = CursorUtil.getColumnIndexOrThrow(cursor, "imagem");
        final int _cursorIndexOfPergunta = CursorUtil.getColumnIndexOrThrow(cursor, "pergunta");
        final int _cursorIndexOfExibirResultados = CursorUtil.getColumnIndexOrThrow(cursor, "exibir_resultados");
        final int _cursorIndexOfVotou = CursorUtil.getColumnIndexOrThrow(cursor, "votou");
        final int _cursorIndexOfRespostas = CursorUtil.getColumnIndexOrThrow(cursor, "respostas");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(cursor, "share");
        final int _cursorIndexOfOrigem = CursorUtil.getColumnIndexOrThrow(cursor, "origem");
        final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(cursor, "ordem");
        final int _cursorIndexOfUsuariosId = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_id");
        final int _cursorIndexOfDestacado = CursorUtil.getColumnIndexOrThrow(cursor, "destacado");
        final int _cursorIndexOfModulo = CursorUtil.getColumnIndexOrThrow(cursor, "modulo");
        final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(cursor, "top_reacoes");
        final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_reacao");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(cursor, "remoteId");
        // The list is sized to the page's row count. The cursor starts before its first row, so
        // moveToNext visits every row, and an empty page gives an empty list.
        final List<DatabaseFeed> _result = new ArrayList<DatabaseFeed>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DatabaseFeed _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpTitulo;
          if (cursor.isNull(_cursorIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = cursor.getString(_cursorIndexOfTitulo);
          }
          final String _tmpNoticia;
          if (cursor.isNull(_cursorIndexOfNoticia)) {
            _tmpNoticia = null;
          } else {
            _tmpNoticia = cursor.getString(_cursorIndexOfNoticia);
          }
          final Date _tmpDatahora;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfDatahora)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfDatahora);
          }
          _tmpDatahora = DateTimeConverter.stringToDate(_tmp);
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpAutor;
          if (cursor.isNull(_cursorIndexOfAutor)) {
            _tmpAutor = null;
          } else {
            _tmpAutor = cursor.getString(_cursorIndexOfAutor);
          }
          final String _tmpLegenda;
          if (cursor.isNull(_cursorIndexOfLegenda)) {
            _tmpLegenda = null;
          } else {
            _tmpLegenda = cursor.getString(_cursorIndexOfLegenda);
          }
          final int _tmpLikes;
          _tmpLikes = cursor.getInt(_cursorIndexOfLikes);
          final boolean _tmpUsuarios_like;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfUsuariosLike);
          _tmpUsuarios_like = _tmp_1 != 0;
          final int _tmpComentarios;
          _tmpComentarios = cursor.getInt(_cursorIndexOfComentarios);
          final String _tmpEditorias_ids;
          if (cursor.isNull(_cursorIndexOfEditoriasIds)) {
            _tmpEditorias_ids = null;
          } else {
            _tmpEditorias_ids = cursor.getString(_cursorIndexOfEditoriasIds);
          }
          final DatabaseMedia _tmpImagem;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfImagem)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfImagem);
          }
          // Media text is decoded by the same shared converter that the adapters used to write it.
          _tmpImagem = __mediaDataTypeConverter.stringToDatabaseMedia(_tmp_2);
          final String _tmpPergunta;
          if (cursor.isNull(_cursorIndexOfPergunta)) {
            _tmpPergunta = null;
          } else {
            _tmpPergunta = cursor.getString(_cursorIndexOfPergunta);
          }
          final Boolean _tmpExibir_resultados;
          final Integer _tmp_3;
          if (cursor.isNull(_cursorIndexOfExibirResultados)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getInt(_cursorIndexOfExibirResultados);
          }
          final Integer _tmp_4;
          _tmp_4 = _tmp_3;
          if(_tmp_4 == null) {
            _tmpExibir_resultados = null;
          } else {
            _tmpExibir_resultados = _tmp_4 != 0;
          }
          final Boolean _tmpVotou;
          final Integer _tmp_5;
          if (cursor.isNull(_cursorIndexOfVotou)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfVotou);
          }
          final Integer _tmp_6;
          _tmp_6 = _tmp_5;
          if(_tmp_6 == null) {
            _tmpVotou = null;
          } else {
            _tmpVotou = _tmp_6 != 0;
          }
          final ArrayList<PollAnswer> _tmpRespostas;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfRespostas)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfRespostas);
          }
          _tmpRespostas = ListAnswerConverter.stringToList(_tmp_7);
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpShare;
          if (cursor.isNull(_cursorIndexOfShare)) {
            _tmpShare = null;
          } else {
            _tmpShare = cursor.getString(_cursorIndexOfShare);
          }
          final String _tmpOrigem;
          if (cursor.isNull(_cursorIndexOfOrigem)) {
            _tmpOrigem = null;
          } else {
            _tmpOrigem = cursor.getString(_cursorIndexOfOrigem);
          }
          final int _tmpOrdem;
          _tmpOrdem = cursor.getInt(_cursorIndexOfOrdem);
          final int _tmpUsuarios_id;
          _tmpUsuarios_id = cursor.getInt(_cursorIndexOfUsuariosId);
          final boolean _tmpDestacado;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfDestacado);
          _tmpDestacado = _tmp_8 != 0;
          final String _tmpModulo;
          if (cursor.isNull(_cursorIndexOfModulo)) {
            _tmpModulo = null;
          } else {
            _tmpModulo = cursor.getString(_cursorIndexOfModulo);
          }
          final List<ReactionCount> _tmpTopReactions;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfTopReactions)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfTopReactions);
          }
          _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_9);
          final Reaction _tmpUserReacted;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfUserReacted)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfUserReacted);
          }
          _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_10);
          final int _tmpRemoteId;
          _tmpRemoteId = cursor.getInt(_cursorIndexOfRemoteId);
          _item = new DatabaseFeed(_tmpId,_tmpTitulo,_tmpNoticia,_tmpDatahora,_tmpStatus,_tmpAutor,_tmpLegenda,_tmpLikes,_tmpUsuarios_like,_tmpComentarios,_tmpEditorias_ids,_tmpImagem,_tmpPergunta,_tmpExibir_resultados,_tmpVotou,_tmpRespostas,_tmpUrl,_tmpShare,_tmpOrigem,_tmpOrdem,_tmpUsuarios_id,_tmpDestacado,_tmpModulo,_tmpTopReactions,_tmpUserReacted,_tmpRemoteId);
          // Items are appended in cursor order, which keeps the ascending id order of the query
          // within each page.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Pages through rows whose editorias_ids matches sectionId as a LIKE pattern, plus every row
  // whose modulo is 'enquetes', in ascending id order. No wildcards are added, so the caller
  // decides how loose the match is: '%12%' matches any editorias_ids text containing 12, while
  // '12' matches only that exact text. SQLite's LIKE ignores case for ASCII letters.
  @Override
  public PagingSource<Integer, DatabaseFeed> getAllBySection(final String sectionId) {
    final String _sql = "SELECT * FROM feed where editorias_ids LIKE ? OR modulo = 'enquetes' ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sectionId binds NULL. LIKE NULL is never true, so only the enquetes rows are left in
    // the result.
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // The source watches the feed table, so any write to it through Room, clearFeed included,
    // invalidates this source as well.
    return new LimitOffsetPagingSource<DatabaseFeed>(_statement, __db, "feed") {
      @Override
      protected List<DatabaseFeed> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(cursor, "titulo");
        final int _cursorIndexOfNoticia = CursorUtil.getColumnIndexOrThrow(cursor, "noticia");
        final int _cursorIndexOfDatahora = CursorUtil.getColumnIndexOrThrow(cursor, "datahora");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfAutor = CursorUtil.getColumnIndexOrThrow(cursor, "autor");
        final int _cursorIndexOfLegenda = CursorUtil.getColumnIndexOrThrow(cursor, "legenda");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfUsuariosLike = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_like");
        final int _cursorIndexOfComentarios = CursorUtil.getColumnIndexOrThrow(cursor, "comentarios");
        final int _cursorIndexOfEditoriasIds = CursorUtil.getColumnIndexOrThrow(cursor, "editorias_ids");
        final int _cursorIndexOfImagem = CursorUtil.getColumnIndexOrThrow(cursor, "imagem");
        final int _cursorIndexOfPergunta = CursorUtil.getColumnIndexOrThrow(cursor, "pergunta");
        final int _cursorIndexOfExibirResultados = CursorUtil.getColumnIndexOrThrow(cursor, "exibir_resultados");
        final int _cursorIndexOfVotou = CursorUtil.getColumnIndexOrThrow(cursor, "votou");
        final int _cursorIndexOfRespostas = CursorUtil.getColumnIndexOrThrow(cursor, "respostas");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(cursor, "share");
        final int _cursorIndexOfOrigem = CursorUtil.getColumnIndexOrThrow(cursor, "origem");
        final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(cursor, "ordem");
        final int _cursorIndexOfUsuariosId = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_id");
        final int _cursorIndexOfDestacado = CursorUtil.getColumnIndexOrThrow(cursor, "destacado");
        final int _cursorIndexOfModulo = CursorUtil.getColumnIndexOrThrow(cursor, "modulo");
        final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(cursor, "top_reacoes");
        final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_reacao");
        final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(cursor, "remoteId");
        final List<DatabaseFeed> _result = new ArrayList<DatabaseFeed>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DatabaseFeed _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpTitulo;
          if (cursor.isNull(_cursorIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = cursor.getString(_cursorIndexOfTitulo);
          }
          final String _tmpNoticia;
          if (cursor.isNull(_cursorIndexOfNoticia)) {
            _tmpNoticia = null;
          } else {
            _tmpNoticia = cursor.getString(_cursorIndexOfNoticia);
          }
          final Date _tmpDatahora;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfDatahora)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfDatahora);
          }
          _tmpDatahora = DateTimeConverter.stringToDate(_tmp);
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpAutor;
          if (cursor.isNull(_cursorIndexOfAutor)) {
            _tmpAutor = null;
          } else {
            _tmpAutor = cursor.getString(_cursorIndexOfAutor);
          }
          final String _tmpLegenda;
          if (cursor.isNull(_cursorIndexOfLegenda)) {
            _tmpLegenda = null;
          } else {
            _tmpLegenda = cursor.getString(_cursorIndexOfLegenda);
          }
          final int _tmpLikes;
          _tmpLikes = cursor.getInt(_cursorIndexOfLikes);
          final boolean _tmpUsuarios_like;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfUsuariosLike);
          _tmpUsuarios_like = _tmp_1 != 0;
          final int _tmpComentarios;
          _tmpComentarios = cursor.getInt(_cursorIndexOfComentarios);
          final String _tmpEditorias_ids;
          if (cursor.isNull(_cursorIndexOfEditoriasIds)) {
            _tmpEditorias_ids = null;
          } else {
            _tmpEditorias_ids = cursor.getString(_cursorIndexOfEditoriasIds);
          }
          final DatabaseMedia _tmpImagem;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfImagem)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfImagem);
          }
          _tmpImagem = __mediaDataTypeConverter.stringToDatabaseMedia(_tmp_2);
          final String _tmpPergunta;
          if (cursor.isNull(_cursorIndexOfPergunta)) {
            _tmpPergunta = null;
          } else {
            _tmpPergunta = cursor.getString(_cursorIndexOfPergunta);
          }
          final Boolean _tmpExibir_resultados;
          final Integer _tmp_3;
          if (cursor.isNull(_cursorIndexOfExibirResultados)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getInt(_cursorIndexOfExibirResultados);
          }
          final Integer _tmp_4;
          _tmp_4 = _tmp_3;
          if(_tmp_4 == null) {
            _tmpExibir_resultados = null;
          } else {
            _tmpExibir_resultados = _tmp_4 != 0;
          }
          final Boolean _tmpVotou;
          final Integer _tmp_5;
          if (cursor.isNull(_cursorIndexOfVotou)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfVotou);
          }
          final Integer _tmp_6;
          _tmp_6 = _tmp_5;
          if(_tmp_6 == null) {
            _tmpVotou = null;
          } else {
            _tmpVotou = _tmp_6 != 0;
          }
          final ArrayList<PollAnswer> _tmpRespostas;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfRespostas)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfRespostas);
          }
          // Poll answers are rebuilt here from their stored text, just as in the other readers.
          _tmpRespostas = ListAnswerConverter.stringToList(_tmp_7);
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpShare;
          if (cursor.isNull(_cursorIndexOfShare)) {
            _tmpShare = null;
          } else {
            _tmpShare = cursor.getString(_cursorIndexOfShare);
          }
          final String _tmpOrigem;
          if (cursor.isNull(_cursorIndexOfOrigem)) {
            _tmpOrigem = null;
          } else {
            _tmpOrigem = cursor.getString(_cursorIndexOfOrigem);
          }
          final int _tmpOrdem;
          _tmpOrdem = cursor.getInt(_cursorIndexOfOrdem);
          final int _tmpUsuarios_id;
          _tmpUsuarios_id = cursor.getInt(_cursorIndexOfUsuariosId);
          final boolean _tmpDestacado;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfDestacado);
          _tmpDestacado = _tmp_8 != 0;
          final String _tmpModulo;
          if (cursor.isNull(_cursorIndexOfModulo)) {
            _tmpModulo = null;
          } else {
            _tmpModulo = cursor.getString(_cursorIndexOfModulo);
          }
          final List<ReactionCount> _tmpTopReactions;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfTopReactions)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfTopReactions);
          }
          _tmpTopReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmp_9);
          final Reaction _tmpUserReacted;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfUserReacted)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfUserReacted);
          }
          _tmpUserReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmp_10);
          final int _tmpRemoteId;
          _tmpRemoteId = cursor.getInt(_cursorIndexOfRemoteId);
          // The argument order matches the constructor call in the other three readers, so every
          // reader builds the same object from a given row.
          _item = new DatabaseFeed(_tmpId,_tmpTitulo,_tmpNoticia,_tmpDatahora,_tmpStatus,_tmpAutor,_tmpLegenda,_tmpLikes,_tmpUsuarios_like,_tmpComentarios,_tmpEditorias_ids,_tmpImagem,_tmpPergunta,_tmpExibir_resultados,_tmpVotou,_tmpRespostas,_tmpUrl,_tmpShare,_tmpOrigem,_tmpOrdem,_tmpUsuarios_id,_tmpDestacado,_tmpModulo,_tmpTopReactions,_tmpUserReacted,_tmpRemoteId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Room's list of type converters that must be supplied to the database builder. It is empty
  // because every converter here is created in this class or reached statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
