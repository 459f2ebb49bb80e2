/*
 * Stores, changes, clears and reads Video rows in the SQLite table videos through a RoomDatabase,
 * mapping seventeen columns to Video fields. Writes use three statement holders built once in the
 * constructor: an insert-or-replace adapter, an update adapter keyed on id, and one shared DELETE
 * used by both the blocking and the coroutine clear. Reads build a RoomSQLiteQuery, run it, and
 * copy each cursor row into a new Video. Along the way, text columns become dates, lists, media
 * and reaction values through the converter classes, and 0/1 integers become booleans. The two
 * PagingSource methods give their query to LimitOffsetPagingSource, which runs it page by page and
 * calls convertRows on each page's cursor.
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
import br.com.renrozo.phonecorp.models.Video;
import br.com.renrozo.phonecorp.old.app.util.typeconverter.MediaDataTypeConverter;
import br.com.renrozo.phonecorp.util.converters.ListStringConverter;
import br.com.renrozo.phonecorp.util.converters.ReactionCountListConverter;
import br.com.renrozo.phonecorp.util.converters.ReactionTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// VideosDAO interface implementation
public final class VideosDAO_Impl implements VideosDAO {
	/**
	 * Every method runs its statements and transactions against this database, and the constructor
	 * passes it to each adapter so their statements are compiled on it.
	 */
	private final RoomDatabase database;
	/**
	 * Shared by insert, insertAll and insertAllVideos; the adapter keeps one compiled insert and
	 * rebinds it for every Video it writes.
	 */
	private final EntityInsertionAdapter<Video> insertionAdapterOfVideo;
	/**
	 * Used only by update; it targets the row whose id equals the Video's id.
	 */
	private final EntityDeletionOrUpdateAdapter<Video> updateAdapterOfVideo;
	/**
	 * One DELETE shared by deleteAll and clearVideos. Each must acquire it before use and release
	 * it afterwards. acquire hands out the cached statement when it is free and a separate one
	 * when another caller holds it.
	 */
	private final SharedSQLiteStatement preparedStmtOfDeleteAll;

	/**
	 * Only wires up the adapters and statement holders; no SQL is executed until a DAO method is
	 * called.
	 */
	public VideosDAO_Impl(RoomDatabase _database) {
		this.database = _database;
		this.insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(_database) {
			@Override
			public String createQuery() {
				// OR REPLACE makes a new row that conflicts with an existing one on a uniqueness
				// constraint replace that row instead of failing, so inserting a refreshed list
				// overwrites stored copies. The seventeen placeholders follow the column order
				// that bind fills, from 1 to 17.
				return "INSERT OR REPLACE INTO `videos` (`id`,`title`,`url`,`datahora`,`status`,`author`,`editorias_ids`,`imagem`,`origin`,`ordem`,`likes`,`usuarios_like`,`comentarios`,`share`,`highlighted`,`top_reacoes`,`usuarios_reacao`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Video value) {
				stmt.bindLong(1, value.id);
				if (value.title == null) stmt.bindNull(2); else stmt.bindString(2, value.title);
				if (value.url == null) stmt.bindNull(3); else stmt.bindString(3, value.url);
				// The date is stored as whatever text DateTimeConverter produces, and a null
				// result becomes SQL NULL. Reads turn it back with stringToDate, so both sides
				// must stay in step.
				String dateStr = DateTimeConverter.dateToString(value.date);
				if (dateStr == null) stmt.bindNull(4); else stmt.bindString(4, dateStr);
				if (value.status == null) stmt.bindNull(5); else stmt.bindString(5, value.status);
				if (value.author == null) stmt.bindNull(6); else stmt.bindString(6, value.author);
				// Section ids and the image are each flattened to one text value by their
				// converters. The same converters decode them on read, so changing a format leaves
				// rows already stored unreadable by the new decoder.
				String secStr = ListStringConverter.listToString(value.sectionIds);
				if (secStr == null) stmt.bindNull(7); else stmt.bindString(7, secStr);
				String medStr = MediaDataTypeConverter.mediaToString(value.image);
				if (medStr == null) stmt.bindNull(8); else stmt.bindString(8, medStr);
				if (value.origin == null) stmt.bindNull(9); else stmt.bindString(9, value.origin);
				// The int fields are bound with no null check: ordem, totalReactions (kept in the
				// column named likes) and comments.
				stmt.bindLong(10, value.ordem);
				stmt.bindLong(11, value.totalReactions);
				// Booleans are stored as 1 or 0; liked goes into the column usuarios_like.
				stmt.bindLong(12, value.liked ? 1 : 0);
				stmt.bindLong(13, value.comments);
				if (value.share == null) stmt.bindNull(14); else stmt.bindString(14, value.share);
				stmt.bindLong(15, value.highlighted ? 1 : 0);
				// The reaction converters are Kotlin objects, reached through their INSTANCE field
				// rather than static methods.
				String topReacStr = ReactionCountListConverter.INSTANCE.listToString(value.topReactions);
				if (topReacStr == null) stmt.bindNull(16); else stmt.bindString(16, topReacStr);
				String reactedStr = ReactionTypeConverter.INSTANCE.reactionToString(value.userReacted);
				if (reactedStr == null) stmt.bindNull(17); else stmt.bindString(17, reactedStr);
			}
		};
		this.updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(_database) {
			@Override
			public String createQuery() {
				// OR ABORT ends this statement with an exception on a constraint violation. update
				// then skips setTransactionSuccessful, so the change does not stay. An id that
				// matches no row changes nothing and raises no error.
				return "UPDATE OR ABORT `videos` SET `id` = ?,`title` = ?,`url` = ?,`datahora` = ?,`status` = ?,`author` = ?,`editorias_ids` = ?,`imagem` = ?,`origin` = ?,`ordem` = ?,`likes` = ?,`usuarios_like` = ?,`comentarios` = ?,`share` = ?,`highlighted` = ?,`top_reacoes` = ?,`usuarios_reacao` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Video value) {
				stmt.bindLong(1, value.id);
				if (value.title == null) stmt.bindNull(2); else stmt.bindString(2, value.title);
				if (value.url == null) stmt.bindNull(3); else stmt.bindString(3, value.url);
				String dateStr = DateTimeConverter.dateToString(value.date);
				if (dateStr == null) stmt.bindNull(4); else stmt.bindString(4, dateStr);
				if (value.status == null) stmt.bindNull(5); else stmt.bindString(5, value.status);
				if (value.author == null) stmt.bindNull(6); else stmt.bindString(6, value.author);
				String secStr = ListStringConverter.listToString(value.sectionIds);
				if (secStr == null) stmt.bindNull(7); else stmt.bindString(7, secStr);
				String medStr = MediaDataTypeConverter.mediaToString(value.image);
				if (medStr == null) stmt.bindNull(8); else stmt.bindString(8, medStr);
				if (value.origin == null) stmt.bindNull(9); else stmt.bindString(9, value.origin);
				stmt.bindLong(10, value.ordem);
				stmt.bindLong(11, value.totalReactions);
				stmt.bindLong(12, value.liked ? 1 : 0);
				stmt.bindLong(13, value.comments);
				if (value.share == null) stmt.bindNull(14); else stmt.bindString(14, value.share);
				stmt.bindLong(15, value.highlighted ? 1 : 0);
				String topReacStr = ReactionCountListConverter.INSTANCE.listToString(value.topReactions);
				if (topReacStr == null) stmt.bindNull(16); else stmt.bindString(16, topReacStr);
				String reactedStr = ReactionTypeConverter.INSTANCE.reactionToString(value.userReacted);
				if (reactedStr == null) stmt.bindNull(17); else stmt.bindString(17, reactedStr);
				// Placeholder 18 is the WHERE id. Because slot 1 also writes the id to itself,
				// update cannot move a Video to another id; a Video with id 42 runs SET id = 42,
				// ... WHERE id = 42.
				stmt.bindLong(18, value.id);
			}
		};
		this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(_database) {
			@Override
			public String createQuery() {
				// Has no WHERE clause, so every row of videos is removed.
				return "DELETE FROM videos";
			}
		};
	}

	@Override
	public void insert(final Video content) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapterOfVideo.insert(content);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void insertAll(final List<Video> items) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapterOfVideo.insert(items);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void insertAllVideos(final List<? extends Video> content) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapterOfVideo.insert(content);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void update(final Video video) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.updateAdapterOfVideo.handle(video);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public int deleteAll() {
		this.database.assertNotSuspendingTransaction();
		// Acquired before the transaction begins and released in finally after it ends, so the
		// statement goes back to the shared holder even when the delete throws.
		final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteAll.acquire();
		this.database.beginTransaction();
		try {
			final int _result = _stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
			return _result;
		} finally {
			this.database.endTransaction();
			this.preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	@Override
	public Object clearVideos(final Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// Reached through VideosDAO_Impl.this because the code runs inside an anonymous
				// Callable, where a bare this would mean the Callable.
				final SupportSQLiteStatement _stmt = VideosDAO_Impl.this.preparedStmtOfDeleteAll.acquire();
				VideosDAO_Impl.this.database.beginTransaction();
				try {
					// The count of deleted rows is discarded here; callers get Unit only.
					_stmt.executeUpdateDelete();
					VideosDAO_Impl.this.database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					VideosDAO_Impl.this.database.endTransaction();
					VideosDAO_Impl.this.preparedStmtOfDeleteAll.release(_stmt);
				}
			}
		}, $completion);
	}

	@Override
	public List<Video> getAll() {
		final String _sql = "SELECT * FROM videos";
		// Takes a pooled query object sized for zero arguments. It must be released once the
		// cursor is done, which the finally block does.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		// The false means the cursor is used as returned rather than first copied into memory. The
		// null means there is no cancellation signal, so a started query runs to the end.
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			// Column positions are looked up by name once, before the loop, so the column order of
			// SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw, and
			// the finally block still closes the cursor.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
			final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
			final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
			final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
			final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
			final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
			final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
			final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
			final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
			final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
			final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
			final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
			final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
			// getCount sizes the list up front, so adding one Video per row never grows the
			// backing array.
			final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				// A fresh Video per row, filled by direct field writes, so Video must keep a
				// no-argument constructor and writable fields.
				final Video _item = new Video();
				final int _tmpId = _cursor.getInt(_cursorIndexOfId);
				_item.id = _tmpId;
				// Each nullable text column is tested with isNull first, so SQL NULL becomes a
				// Java null rather than whatever getString would yield.
				if (_cursor.isNull(_cursorIndexOfTitle)) {
					_item.title = null;
				} else {
					_item.title = _cursor.getString(_cursorIndexOfTitle);
				}
				if (_cursor.isNull(_cursorIndexOfUrl)) {
					_item.url = null;
				} else {
					_item.url = _cursor.getString(_cursorIndexOfUrl);
				}
				final String _tmpDate;
				if (_cursor.isNull(_cursorIndexOfDate)) {
					_tmpDate = null;
				} else {
					_tmpDate = _cursor.getString(_cursorIndexOfDate);
				}
				// stringToDate receives null for a NULL column; what Video.date then holds is
				// decided by DateTimeConverter.
				_item.date = DateTimeConverter.stringToDate(_tmpDate);
				if (_cursor.isNull(_cursorIndexOfStatus)) {
					_item.status = null;
				} else {
					_item.status = _cursor.getString(_cursorIndexOfStatus);
				}
				if (_cursor.isNull(_cursorIndexOfAuthor)) {
					_item.author = null;
				} else {
					_item.author = _cursor.getString(_cursorIndexOfAuthor);
				}
				final String _tmpSectionIds;
				if (_cursor.isNull(_cursorIndexOfSectionIds)) {
					_tmpSectionIds = null;
				} else {
					_tmpSectionIds = _cursor.getString(_cursorIndexOfSectionIds);
				}
				// Decodes the text written by ListStringConverter.listToString, so a null or
				// malformed value is handled however that converter handles it.
				_item.sectionIds = ListStringConverter.stringToList(_tmpSectionIds);
				final String _tmpImage;
				if (_cursor.isNull(_cursorIndexOfImage)) {
					_tmpImage = null;
				} else {
					_tmpImage = _cursor.getString(_cursorIndexOfImage);
				}
				_item.image = MediaDataTypeConverter.stringToMedia(_tmpImage);
				if (_cursor.isNull(_cursorIndexOfOrigin)) {
					_item.origin = null;
				} else {
					_item.origin = _cursor.getString(_cursorIndexOfOrigin);
				}
				final int _tmpOrdem;
				// ordem, likes and comentarios are read with getInt and no isNull test, unlike the
				// text columns.
				_tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
				_item.ordem = _tmpOrdem;
				final int _tmpTotalReactions;
				_tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
				_item.totalReactions = _tmpTotalReactions;
				final boolean _tmpLiked;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfLiked);
				// The adapters store 1 or 0, but any nonzero value reads back as true: a stored 2
				// gives true.
				_tmpLiked = _tmp != 0;
				_item.liked = _tmpLiked;
				final int _tmpComments;
				_tmpComments = _cursor.getInt(_cursorIndexOfComments);
				_item.comments = _tmpComments;
				if (_cursor.isNull(_cursorIndexOfShare)) {
					_item.share = null;
				} else {
					_item.share = _cursor.getString(_cursorIndexOfShare);
				}
				final boolean _tmpHighlighted;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfHighlighted);
				_tmpHighlighted = _tmp_1 != 0;
				_item.highlighted = _tmpHighlighted;
				final String _tmpTopReactions;
				if (_cursor.isNull(_cursorIndexOfTopReactions)) {
					_tmpTopReactions = null;
				} else {
					_tmpTopReactions = _cursor.getString(_cursorIndexOfTopReactions);
				}
				// The reaction columns go back through the same INSTANCE converters that bind
				// used, so a value they cannot parse fails or maps here.
				_item.topReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmpTopReactions);
				final String _tmpUserReacted;
				if (_cursor.isNull(_cursorIndexOfUserReacted)) {
					_tmpUserReacted = null;
				} else {
					_tmpUserReacted = _cursor.getString(_cursorIndexOfUserReacted);
				}
				_item.userReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmpUserReacted);
				_result.add(_item);
			}
			// Returned only after every row is mapped; an exception from any converter drops the
			// whole list.
			return _result;
		} finally {
			// Closing the cursor and then releasing the statement in finally returns both to Room
			// even when mapping throws.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<Video> getAllPaginated(final int start, final int limit) {
		final String _sql = "SELECT * FROM videos ORDER BY datahora DESC LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		// Placeholders are filled by position in the SQL, where LIMIT comes before OFFSET. So
		// limit goes to 1 and start to 2, though start is first in the parameter list; swapping
		// them would turn the page size into the offset.
		_statement.bindLong(_argIndex, limit);
		_argIndex = 2;
		_statement.bindLong(_argIndex, start);
		this.database.assertNotSuspendingTransaction();
		// Runs the bound query the same way getAll does: no in-memory copy and no cancellation
		// signal.
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
			final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
			final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
			final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
			final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
			final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
			final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
			final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
			final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
			final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
			final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
			final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
			final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
			// Holds at most limit rows; a start at or past the row count gives an empty list, not
			// an error.
			final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
			// Each row is copied field by field exactly as in getAll.
			while (_cursor.moveToNext()) {
				final Video _item = new Video();
				final int _tmpId = _cursor.getInt(_cursorIndexOfId);
				_item.id = _tmpId;
				if (_cursor.isNull(_cursorIndexOfTitle)) {
					_item.title = null;
				} else {
					_item.title = _cursor.getString(_cursorIndexOfTitle);
				}
				if (_cursor.isNull(_cursorIndexOfUrl)) {
					_item.url = null;
				} else {
					_item.url = _cursor.getString(_cursorIndexOfUrl);
				}
				final String _tmpDate;
				if (_cursor.isNull(_cursorIndexOfDate)) {
					_tmpDate = null;
				} else {
					_tmpDate = _cursor.getString(_cursorIndexOfDate);
				}
				_item.date = DateTimeConverter.stringToDate(_tmpDate);
				if (_cursor.isNull(_cursorIndexOfStatus)) {
					_item.status = null;
				} else {
					_item.status = _cursor.getString(_cursorIndexOfStatus);
				}
				if (_cursor.isNull(_cursorIndexOfAuthor)) {
					_item.author = null;
				} else {
					_item.author = _cursor.getString(_cursorIndexOfAuthor);
				}
				final String _tmpSectionIds;
				if (_cursor.isNull(_cursorIndexOfSectionIds)) {
					_tmpSectionIds = null;
				} else {
					_tmpSectionIds = _cursor.getString(_cursorIndexOfSectionIds);
				}
				_item.sectionIds = ListStringConverter.stringToList(_tmpSectionIds);
				final String _tmpImage;
				if (_cursor.isNull(_cursorIndexOfImage)) {
					_tmpImage = null;
				} else {
					_tmpImage = _cursor.getString(_cursorIndexOfImage);
				}
				_item.image = MediaDataTypeConverter.stringToMedia(_tmpImage);
				if (_cursor.isNull(_cursorIndexOfOrigin)) {
					_item.origin = null;
				} else {
					_item.origin = _cursor.getString(_cursorIndexOfOrigin);
				}
				final int _tmpOrdem;
				_tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
				_item.ordem = _tmpOrdem;
				final int _tmpTotalReactions;
				_tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
				_item.totalReactions = _tmpTotalReactions;
				final boolean _tmpLiked;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfLiked);
				_tmpLiked = _tmp != 0;
				_item.liked = _tmpLiked;
				final int _tmpComments;
				_tmpComments = _cursor.getInt(_cursorIndexOfComments);
				_item.comments = _tmpComments;
				if (_cursor.isNull(_cursorIndexOfShare)) {
					_item.share = null;
				} else {
					_item.share = _cursor.getString(_cursorIndexOfShare);
				}
				final boolean _tmpHighlighted;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfHighlighted);
				_tmpHighlighted = _tmp_1 != 0;
				_item.highlighted = _tmpHighlighted;
				final String _tmpTopReactions;
				if (_cursor.isNull(_cursorIndexOfTopReactions)) {
					_tmpTopReactions = null;
				} else {
					_tmpTopReactions = _cursor.getString(_cursorIndexOfTopReactions);
				}
				_item.topReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmpTopReactions);
				final String _tmpUserReacted;
				if (_cursor.isNull(_cursorIndexOfUserReacted)) {
					_tmpUserReacted = null;
				} else {
					_tmpUserReacted = _cursor.getString(_cursorIndexOfUserReacted);
				}
				_item.userReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmpUserReacted);
				_result.add(_item);
			}
			// A page shorter than limit tells the caller there are no more rows after it.
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<Video> getAllPaginated(final int start, final int limit, final int sectionId) {
		final String _sql = "SELECT * FROM videos WHERE editorias_ids LIKE ? ORDER BY datahora DESC LIMIT ? OFFSET ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		// Values are bound in placeholder order: first the quoted section id between wildcards for
		// LIKE (the column holds e.g. ["2","5"]), then limit, then start as the offset.
		_statement.bindString(_argIndex, "%\"" + sectionId + "\"%");
		_argIndex = 2;
		_statement.bindLong(_argIndex, limit);
		_argIndex = 3;
		_statement.bindLong(_argIndex, start);
		this.database.assertNotSuspendingTransaction();
		// After the three bindings, the query runs and is read exactly as in the unfiltered
		// overload.
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
			final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
			final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
			final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
			final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
			final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
			final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
			final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
			final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
			final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
			final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
			final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
			final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
			// Sized to the rows of this filtered page, so it holds at most limit entries and may
			// hold none.
			final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
			// Rows are mapped field by field as in getAll.
			while (_cursor.moveToNext()) {
				final Video _item = new Video();
				final int _tmpId = _cursor.getInt(_cursorIndexOfId);
				_item.id = _tmpId;
				if (_cursor.isNull(_cursorIndexOfTitle)) {
					_item.title = null;
				} else {
					_item.title = _cursor.getString(_cursorIndexOfTitle);
				}
				if (_cursor.isNull(_cursorIndexOfUrl)) {
					_item.url = null;
				} else {
					_item.url = _cursor.getString(_cursorIndexOfUrl);
				}
				final String _tmpDate;
				if (_cursor.isNull(_cursorIndexOfDate)) {
					_tmpDate = null;
				} else {
					_tmpDate = _cursor.getString(_cursorIndexOfDate);
				}
				_item.date = DateTimeConverter.stringToDate(_tmpDate);
				if (_cursor.isNull(_cursorIndexOfStatus)) {
					_item.status = null;
				} else {
					_item.status = _cursor.getString(_cursorIndexOfStatus);
				}
				if (_cursor.isNull(_cursorIndexOfAuthor)) {
					_item.author = null;
				} else {
					_item.author = _cursor.getString(_cursorIndexOfAuthor);
				}
				final String _tmpSectionIds;
				if (_cursor.isNull(_cursorIndexOfSectionIds)) {
					_tmpSectionIds = null;
				} else {
					_tmpSectionIds = _cursor.getString(_cursorIndexOfSectionIds);
				}
				_item.sectionIds = ListStringConverter.stringToList(_tmpSectionIds);
				final String _tmpImage;
				if (_cursor.isNull(_cursorIndexOfImage)) {
					_tmpImage = null;
				} else {
					_tmpImage = _cursor.getString(_cursorIndexOfImage);
				}
				_item.image = MediaDataTypeConverter.stringToMedia(_tmpImage);
				if (_cursor.isNull(_cursorIndexOfOrigin)) {
					_item.origin = null;
				} else {
					_item.origin = _cursor.getString(_cursorIndexOfOrigin);
				}
				final int _tmpOrdem;
				_tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
				_item.ordem = _tmpOrdem;
				final int _tmpTotalReactions;
				_tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
				_item.totalReactions = _tmpTotalReactions;
				final boolean _tmpLiked;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfLiked);
				_tmpLiked = _tmp != 0;
				_item.liked = _tmpLiked;
				final int _tmpComments;
				_tmpComments = _cursor.getInt(_cursorIndexOfComments);
				_item.comments = _tmpComments;
				if (_cursor.isNull(_cursorIndexOfShare)) {
					_item.share = null;
				} else {
					_item.share = _cursor.getString(_cursorIndexOfShare);
				}
				final boolean _tmpHighlighted;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfHighlighted);
				_tmpHighlighted = _tmp_1 != 0;
				_item.highlighted = _tmpHighlighted;
				final String _tmpTopReactions;
				if (_cursor.isNull(_cursorIndexOfTopReactions)) {
					_tmpTopReactions = null;
				} else {
					_tmpTopReactions = _cursor.getString(_cursorIndexOfTopReactions);
				}
				_item.topReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmpTopReactions);
				final String _tmpUserReacted;
				if (_cursor.isNull(_cursorIndexOfUserReacted)) {
					_tmpUserReacted = null;
				} else {
					_tmpUserReacted = _cursor.getString(_cursorIndexOfUserReacted);
				}
				_item.userReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmpUserReacted);
				_result.add(_item);
			}
			// Rows with a NULL editorias_ids never satisfy LIKE, so they never appear in this
			// result.
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public Video findById(final int id) {
		final String _sql = "SELECT * FROM videos WHERE id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// The int id is bound as a long.
		_statement.bindLong(_argIndex, id);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
			final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
			final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "datahora");
			final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
			final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
			final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "editorias_ids");
			final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
			final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
			final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
			final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
			final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_like");
			final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comentarios");
			final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
			final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
			final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "top_reacoes");
			final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarios_reacao");
			final Video _result;
			// Only the first row is read; if several rows shared the id, the rest would be
			// ignored.
			if (_cursor.moveToFirst()) {
				// Fields are filled the same way as in getAll, but onto the single result.
				_result = new Video();
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				_result.id = _tmpId;
				if (_cursor.isNull(_cursorIndexOfTitle)) {
					_result.title = null;
				} else {
					_result.title = _cursor.getString(_cursorIndexOfTitle);
				}
				if (_cursor.isNull(_cursorIndexOfUrl)) {
					_result.url = null;
				} else {
					_result.url = _cursor.getString(_cursorIndexOfUrl);
				}
				final String _tmpDate;
				if (_cursor.isNull(_cursorIndexOfDate)) {
					_tmpDate = null;
				} else {
					_tmpDate = _cursor.getString(_cursorIndexOfDate);
				}
				_result.date = DateTimeConverter.stringToDate(_tmpDate);
				if (_cursor.isNull(_cursorIndexOfStatus)) {
					_result.status = null;
				} else {
					_result.status = _cursor.getString(_cursorIndexOfStatus);
				}
				if (_cursor.isNull(_cursorIndexOfAuthor)) {
					_result.author = null;
				} else {
					_result.author = _cursor.getString(_cursorIndexOfAuthor);
				}
				final String _tmpSectionIds;
				if (_cursor.isNull(_cursorIndexOfSectionIds)) {
					_tmpSectionIds = null;
				} else {
					_tmpSectionIds = _cursor.getString(_cursorIndexOfSectionIds);
				}
				_result.sectionIds = ListStringConverter.stringToList(_tmpSectionIds);
				final String _tmpImage;
				if (_cursor.isNull(_cursorIndexOfImage)) {
					_tmpImage = null;
				} else {
					_tmpImage = _cursor.getString(_cursorIndexOfImage);
				}
				_result.image = MediaDataTypeConverter.stringToMedia(_tmpImage);
				if (_cursor.isNull(_cursorIndexOfOrigin)) {
					_result.origin = null;
				} else {
					_result.origin = _cursor.getString(_cursorIndexOfOrigin);
				}
				final int _tmpOrdem;
				_tmpOrdem = _cursor.getInt(_cursorIndexOfOrdem);
				_result.ordem = _tmpOrdem;
				final int _tmpTotalReactions;
				_tmpTotalReactions = _cursor.getInt(_cursorIndexOfTotalReactions);
				_result.totalReactions = _tmpTotalReactions;
				final boolean _tmpLiked;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfLiked);
				_tmpLiked = _tmp != 0;
				_result.liked = _tmpLiked;
				final int _tmpComments;
				_tmpComments = _cursor.getInt(_cursorIndexOfComments);
				_result.comments = _tmpComments;
				if (_cursor.isNull(_cursorIndexOfShare)) {
					_result.share = null;
				} else {
					_result.share = _cursor.getString(_cursorIndexOfShare);
				}
				final boolean _tmpHighlighted;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfHighlighted);
				_tmpHighlighted = _tmp_1 != 0;
				_result.highlighted = _tmpHighlighted;
				final String _tmpTopReactions;
				if (_cursor.isNull(_cursorIndexOfTopReactions)) {
					_tmpTopReactions = null;
				} else {
					_tmpTopReactions = _cursor.getString(_cursorIndexOfTopReactions);
				}
				_result.topReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmpTopReactions);
				final String _tmpUserReacted;
				if (_cursor.isNull(_cursorIndexOfUserReacted)) {
					_tmpUserReacted = null;
				} else {
					_tmpUserReacted = _cursor.getString(_cursorIndexOfUserReacted);
				}
				_result.userReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmpUserReacted);
			} else {
				// No matching row leaves the result null, which callers must check before use.
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public PagingSource<Integer, Video> getAllVideos() {
		final String _sql = "SELECT * FROM videos ORDER BY ordem ASC";
		// The paging source keeps this query for all its loads, so it is not released here.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The third argument names the table whose changes invalidate the source; a query that
		// also read another table would need that table listed too.
		return new LimitOffsetPagingSource<Video>(_statement, database, "videos") {
			@Override
			protected List<Video> convertRows(final Cursor cursor) {
				final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
				final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
				final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
				final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "datahora");
				final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
				final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
				final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(cursor, "editorias_ids");
				final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "imagem");
				final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
				final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(cursor, "ordem");
				final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
				final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_like");
				final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comentarios");
				final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(cursor, "share");
				final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
				final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(cursor, "top_reacoes");
				final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_reacao");
				// Sized to the page the paging source loaded, not to the whole table.
				final List<Video> _result = new ArrayList<Video>(cursor.getCount());
				// Rows are mapped field by field as in getAll.
				while (cursor.moveToNext()) {
					final Video _item;
					_item = new Video();
					final int _tmpId;
					_tmpId = cursor.getInt(_cursorIndexOfId);
					_item.id = _tmpId;
					if (cursor.isNull(_cursorIndexOfTitle)) {
						_item.title = null;
					} else {
						_item.title = cursor.getString(_cursorIndexOfTitle);
					}
					if (cursor.isNull(_cursorIndexOfUrl)) {
						_item.url = null;
					} else {
						_item.url = cursor.getString(_cursorIndexOfUrl);
					}
					final String _tmpDate;
					if (cursor.isNull(_cursorIndexOfDate)) {
						_tmpDate = null;
					} else {
						_tmpDate = cursor.getString(_cursorIndexOfDate);
					}
					_item.date = DateTimeConverter.stringToDate(_tmpDate);
					if (cursor.isNull(_cursorIndexOfStatus)) {
						_item.status = null;
					} else {
						_item.status = cursor.getString(_cursorIndexOfStatus);
					}
					if (cursor.isNull(_cursorIndexOfAuthor)) {
						_item.author = null;
					} else {
						_item.author = cursor.getString(_cursorIndexOfAuthor);
					}
					final String _tmpSectionIds;
					if (cursor.isNull(_cursorIndexOfSectionIds)) {
						_tmpSectionIds = null;
					} else {
						_tmpSectionIds = cursor.getString(_cursorIndexOfSectionIds);
					}
					_item.sectionIds = ListStringConverter.stringToList(_tmpSectionIds);
					final String _tmpImage;
					if (cursor.isNull(_cursorIndexOfImage)) {
						_tmpImage = null;
					} else {
						_tmpImage = cursor.getString(_cursorIndexOfImage);
					}
					_item.image = MediaDataTypeConverter.stringToMedia(_tmpImage);
					if (cursor.isNull(_cursorIndexOfOrigin)) {
						_item.origin = null;
					} else {
						_item.origin = cursor.getString(_cursorIndexOfOrigin);
					}
					final int _tmpOrdem;
					_tmpOrdem = cursor.getInt(_cursorIndexOfOrdem);
					_item.ordem = _tmpOrdem;
					final int _tmpTotalReactions;
					_tmpTotalReactions = cursor.getInt(_cursorIndexOfTotalReactions);
					_item.totalReactions = _tmpTotalReactions;
					final boolean _tmpLiked;
					final int _tmp;
					_tmp = cursor.getInt(_cursorIndexOfLiked);
					_tmpLiked = _tmp != 0;
					_item.liked = _tmpLiked;
					final int _tmpComments;
					_tmpComments = cursor.getInt(_cursorIndexOfComments);
					_item.comments = _tmpComments;
					if (cursor.isNull(_cursorIndexOfShare)) {
						_item.share = null;
					} else {
						_item.share = cursor.getString(_cursorIndexOfShare);
					}
					final boolean _tmpHighlighted;
					final int _tmp_1;
					_tmp_1 = cursor.getInt(_cursorIndexOfHighlighted);
					_tmpHighlighted = _tmp_1 != 0;
					_item.highlighted = _tmpHighlighted;
					final String _tmpTopReactions;
					if (cursor.isNull(_cursorIndexOfTopReactions)) {
						_tmpTopReactions = null;
					} else {
						_tmpTopReactions = cursor.getString(_cursorIndexOfTopReactions);
					}
					_item.topReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmpTopReactions);
					final String _tmpUserReacted;
					if (cursor.isNull(_cursorIndexOfUserReacted)) {
						_tmpUserReacted = null;
					} else {
						_tmpUserReacted = cursor.getString(_cursorIndexOfUserReacted);
					}
					_item.userReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmpUserReacted);
					_result.add(_item);
				}
				// An empty page tells the paging source that the end of the data has been reached.
				return _result;
			}
		};
	}

	@Override
	public PagingSource<Integer, Video> getAllBySection(final String sectionId) {
		final String _sql = "SELECT * FROM videos where editorias_ids LIKE ? ORDER BY ordem ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null sectionId binds SQL NULL; LIKE NULL is never true, so the source then yields no
		// rows at all.
		if (sectionId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, sectionId);
		}
		// Observes the same videos table, so the filtered pages refresh on any change to it, not
		// only on changes to rows of this section.
		return new LimitOffsetPagingSource<Video>(_statement, database, "videos") {
			@Override
			protected List<Video> convertRows(final Cursor cursor) {
				final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
				final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
				final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
				final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "datahora");
				final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
				final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
				final int _cursorIndexOfSectionIds = CursorUtil.getColumnIndexOrThrow(cursor, "editorias_ids");
				final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "imagem");
				final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
				final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(cursor, "ordem");
				final int _cursorIndexOfTotalReactions = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
				final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_like");
				final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comentarios");
				final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(cursor, "share");
				final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "highlighted");
				final int _cursorIndexOfTopReactions = CursorUtil.getColumnIndexOrThrow(cursor, "top_reacoes");
				final int _cursorIndexOfUserReacted = CursorUtil.getColumnIndexOrThrow(cursor, "usuarios_reacao");
				// Sized to the current page only.
				final List<Video> _result = new ArrayList<Video>(cursor.getCount());
				while (cursor.moveToNext()) {
					final Video _item;
					_item = new Video();
					final int _tmpId;
					_tmpId = cursor.getInt(_cursorIndexOfId);
					_item.id = _tmpId;
					if (cursor.isNull(_cursorIndexOfTitle)) {
						_item.title = null;
					} else {
						_item.title = cursor.getString(_cursorIndexOfTitle);
					}
					if (cursor.isNull(_cursorIndexOfUrl)) {
						_item.url = null;
					} else {
						_item.url = cursor.getString(_cursorIndexOfUrl);
					}
					final String _tmpDate;
					if (cursor.isNull(_cursorIndexOfDate)) {
						_tmpDate = null;
					} else {
						_tmpDate = cursor.getString(_cursorIndexOfDate);
					}
					_item.date = DateTimeConverter.stringToDate(_tmpDate);
					if (cursor.isNull(_cursorIndexOfStatus)) {
						_item.status = null;
					} else {
						_item.status = cursor.getString(_cursorIndexOfStatus);
					}
					if (cursor.isNull(_cursorIndexOfAuthor)) {
						_item.author = null;
					} else {
						_item.author = cursor.getString(_cursorIndexOfAuthor);
					}
					final String _tmpSectionIds;
					if (cursor.isNull(_cursorIndexOfSectionIds)) {
						_tmpSectionIds = null;
					} else {
						_tmpSectionIds = cursor.getString(_cursorIndexOfSectionIds);
					}
					_item.sectionIds = ListStringConverter.stringToList(_tmpSectionIds);
					final String _tmpImage;
					if (cursor.isNull(_cursorIndexOfImage)) {
						_tmpImage = null;
					} else {
						_tmpImage = cursor.getString(_cursorIndexOfImage);
					}
					_item.image = MediaDataTypeConverter.stringToMedia(_tmpImage);
					if (cursor.isNull(_cursorIndexOfOrigin)) {
						_item.origin = null;
					} else {
						_item.origin = cursor.getString(_cursorIndexOfOrigin);
					}
					final int _tmpOrdem;
					_tmpOrdem = cursor.getInt(_cursorIndexOfOrdem);
					_item.ordem = _tmpOrdem;
					final int _tmpTotalReactions;
					_tmpTotalReactions = cursor.getInt(_cursorIndexOfTotalReactions);
					_item.totalReactions = _tmpTotalReactions;
					final boolean _tmpLiked;
					final int _tmp;
					_tmp = cursor.getInt(_cursorIndexOfLiked);
					_tmpLiked = _tmp != 0;
					_item.liked = _tmpLiked;
					final int _tmpComments;
					_tmpComments = cursor.getInt(_cursorIndexOfComments);
					_item.comments = _tmpComments;
					if (cursor.isNull(_cursorIndexOfShare)) {
						_item.share = null;
					} else {
						_item.share = cursor.getString(_cursorIndexOfShare);
					}
					final boolean _tmpHighlighted;
					final int _tmp_1;
					_tmp_1 = cursor.getInt(_cursorIndexOfHighlighted);
					_tmpHighlighted = _tmp_1 != 0;
					_item.highlighted = _tmpHighlighted;
					final String _tmpTopReactions;
					if (cursor.isNull(_cursorIndexOfTopReactions)) {
						_tmpTopReactions = null;
					} else {
						_tmpTopReactions = cursor.getString(_cursorIndexOfTopReactions);
					}
					_item.topReactions = ReactionCountListConverter.INSTANCE.stringToList(_tmpTopReactions);
					final String _tmpUserReacted;
					if (cursor.isNull(_cursorIndexOfUserReacted)) {
						_tmpUserReacted = null;
					} else {
						_tmpUserReacted = cursor.getString(_cursorIndexOfUserReacted);
					}
					_item.userReacted = ReactionTypeConverter.INSTANCE.stringToReaction(_tmpUserReacted);
					_result.add(_item);
				}
				// The list holds the rows of this page in ordem order, as the SQL sorted them.
				return _result;
			}
		};
	}

	/**
	 * Room asks for this list to learn which converters must be handed to it as instances when the
	 * database is built. It is empty because this class calls its converters statically or through
	 * their INSTANCE objects.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
