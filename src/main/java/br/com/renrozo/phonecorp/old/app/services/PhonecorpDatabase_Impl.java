/*
 * Gives Room the SQLite open helper for PhonecorpDatabase. At schema version 1 it creates sixteen
 * tables, can drop them all, and accepts whatever schema an existing file has. On open it stores
 * the connection and starts the invalidation tracker over TABLES, the same list that
 * clearAllTables empties. Each DAO accessor builds its Impl lazily, once, under double-checked
 * locking, so every caller shares one instance per DAO. TABLES, createAllTables and dropAllTables
 * name the same sixteen tables, and a new table has to be added to all three.
 */
package br.com.renrozo.phonecorp.old.app.services;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.renrozo.phonecorp.dao.CalendarEventDAO;
import br.com.renrozo.phonecorp.dao.CalendarEventDAO_Impl;
import br.com.renrozo.phonecorp.dao.CalendarEventRemoteKeysDao;
import br.com.renrozo.phonecorp.dao.CalendarEventRemoteKeysDao_Impl;
import br.com.renrozo.phonecorp.dao.FeedDao;
import br.com.renrozo.phonecorp.dao.FeedDao_Impl;
import br.com.renrozo.phonecorp.dao.LastUpdatedDAO;
import br.com.renrozo.phonecorp.dao.LastUpdatedDAO_Impl;
import br.com.renrozo.phonecorp.dao.LibraryDAO;
import br.com.renrozo.phonecorp.dao.LibraryDAO_Impl;
import br.com.renrozo.phonecorp.dao.NewsDAO;
import br.com.renrozo.phonecorp.dao.NewsDAO_Impl;
import br.com.renrozo.phonecorp.dao.NewsRemoteKeysDao;
import br.com.renrozo.phonecorp.dao.NewsRemoteKeysDao_Impl;
import br.com.renrozo.phonecorp.dao.PollRemoteKeysDao;
import br.com.renrozo.phonecorp.dao.PollRemoteKeysDao_Impl;
import br.com.renrozo.phonecorp.dao.PollsDAO;
import br.com.renrozo.phonecorp.dao.PollsDAO_Impl;
import br.com.renrozo.phonecorp.dao.PostDAO;
import br.com.renrozo.phonecorp.dao.PostDAO_Impl;
import br.com.renrozo.phonecorp.dao.PostRemoteKeysDao;
import br.com.renrozo.phonecorp.dao.PostRemoteKeysDao_Impl;
import br.com.renrozo.phonecorp.dao.ReactionRemoteKeysDao;
import br.com.renrozo.phonecorp.dao.ReactionRemoteKeysDao_Impl;
import br.com.renrozo.phonecorp.dao.ReactionsDAO;
import br.com.renrozo.phonecorp.dao.ReactionsDAO_Impl;
import br.com.renrozo.phonecorp.dao.SectionsDAO;
import br.com.renrozo.phonecorp.dao.SectionsDAO_Impl;
import br.com.renrozo.phonecorp.dao.VideoRemoteKeysDao;
import br.com.renrozo.phonecorp.dao.VideoRemoteKeysDao_Impl;
import br.com.renrozo.phonecorp.dao.VideosDAO;
import br.com.renrozo.phonecorp.dao.VideosDAO_Impl;

/**
 * The Room implementation of PhonecorpDatabase, in the generated style: it creates the tables the
 * DAO Impls read and write and hands out one DAO Impl per accessor.
 */
@SuppressWarnings("unchecked")
public final class PhonecorpDatabase_Impl extends PhonecorpDatabase {
  /**
   * This value goes to the Delegate and into both schema hashes. When a file stored at another
   * version is opened, RoomOpenHelper looks for migrations from that version, and what it does
   * without one depends on how the database was built.
   */
  private static final int VERSION = 1;

  /**
   * These names are the tables the InvalidationTracker watches and the tables clearAllTables
   * empties. A table left out of this list would not notify observers when written and would keep
   * its rows on clear.
   */
  private static final String[] TABLES = {"feed", "noticias", "enquetes", "post", "videos", "biblioteca", "last_updated", "editorias", "eventos", "reacoes", "eventos_remote_keys", "reacoes_remote_keys", "enquetes_remote_keys", "videos_remote_keys", "noticias_remote_keys", "post_remote_keys"};

  /**
   * Each DAO field starts null and is set once by its accessor. Because the field is volatile, the
   * unlocked first read in the accessor sees a fully built Impl even when another thread created
   * it.
   */
  private volatile NewsDAO _newsDAO;

  private volatile PollsDAO _pollsDAO;

  private volatile PostDAO _postDAO;

  private volatile VideosDAO _videosDAO;

  private volatile FeedDao _feedDao;

  private volatile LibraryDAO _libraryDAO;

  private volatile LastUpdatedDAO _lastUpdatedDAO;

  private volatile SectionsDAO _sectionsDAO;

  private volatile CalendarEventDAO _calendarEventDAO;

  private volatile CalendarEventRemoteKeysDao _calendarEventRemoteKeysDao;

  private volatile ReactionsDAO _reactionsDAO;

  private volatile ReactionRemoteKeysDao _reactionRemoteKeysDao;

  private volatile PollRemoteKeysDao _pollsRemoteKeysDao;

  private volatile VideoRemoteKeysDao _videosRemoteKeysDao;

  private volatile NewsRemoteKeysDao _newsRemoteKeysDao;

  private volatile PostRemoteKeysDao _postRemoteKeysDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls createAllTables and then onCreate for a new file. On every open it
    // compares the stored hash, then calls onValidateSchema and onOpen. The two strings closing
    // this call are the identity hash and the legacy hash. Both are built from VERSION, so they
    // change only when VERSION changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // feed is the only table with a local AUTOINCREMENT id. The server's id is kept in
        // remoteId, and nothing in the schema makes remoteId unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `titulo` TEXT, `noticia` TEXT, `datahora` TEXT, `status` TEXT, `autor` TEXT, `legenda` TEXT, `likes` INTEGER NOT NULL, `usuarios_like` INTEGER NOT NULL, `comentarios` INTEGER NOT NULL, `editorias_ids` TEXT, `imagem` TEXT, `pergunta` TEXT, `exibir_resultados` INTEGER, `votou` INTEGER, `respostas` TEXT, `url` TEXT, `share` TEXT, `origem` TEXT, `ordem` INTEGER NOT NULL, `usuarios_id` INTEGER NOT NULL, `destacado` INTEGER NOT NULL, `modulo` TEXT, `top_reacoes` TEXT, `usuarios_reacao` TEXT, `remoteId` INTEGER NOT NULL)");
        // The primary key here is ordem, not id, so two rows cannot share a position. For example,
        // a news item with id 7 at ordem 3 conflicts with any other item already stored at ordem
        // 3, whatever that item's id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `noticias` (`id` INTEGER NOT NULL, `titulo` TEXT, `noticia` TEXT, `legenda` TEXT, `datahora` TEXT, `status` TEXT, `likes` INTEGER NOT NULL, `usuarios_like` INTEGER NOT NULL, `comentarios` INTEGER NOT NULL, `editorias_ids` TEXT, `autor` TEXT, `usuarios_id` INTEGER NOT NULL, `ordem` INTEGER NOT NULL, `imagem` TEXT, `share` TEXT, `highlighted` INTEGER NOT NULL, `top_reacoes` TEXT, `usuarios_reacao` TEXT, PRIMARY KEY(`ordem`))");
        // Keyed by ordem like noticias. Unlike noticias, usuarios_id and the like and comment
        // counts are nullable here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `enquetes` (`id` INTEGER NOT NULL, `pergunta` TEXT, `status` TEXT, `datahora` TEXT, `usuarios_id` INTEGER, `ordem` INTEGER NOT NULL, `exibir_resultados` INTEGER, `likes` INTEGER, `usuarios_like` INTEGER, `comentarios` INTEGER, `votou` INTEGER, `autor` TEXT, `respostas` TEXT, `highlighted` INTEGER NOT NULL, `top_reacoes` TEXT, `usuarios_reacao` TEXT, PRIMARY KEY(`ordem`))");
        // Keyed by post_id. The author's id, name and URL are stored as flat columns of the post.
        db.execSQL("CREATE TABLE IF NOT EXISTS `post` (`post_id` INTEGER NOT NULL, `post_text` TEXT, `fileOlds` TEXT, `datahora` TEXT, `ultima_atualizacao` TEXT, `aprovado` INTEGER NOT NULL, `comentarios` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `usuarios_like` INTEGER NOT NULL, `top_reacoes` TEXT, `usuarios_reacao` TEXT, `autor_id` INTEGER, `autor_nome` TEXT, `autor_url` TEXT, PRIMARY KEY(`post_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER NOT NULL, `title` TEXT, `url` TEXT, `datahora` TEXT, `status` TEXT, `author` TEXT, `editorias_ids` TEXT, `imagem` TEXT, `origin` TEXT, `ordem` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `usuarios_like` INTEGER NOT NULL, `comentarios` INTEGER NOT NULL, `share` TEXT, `highlighted` INTEGER NOT NULL, `top_reacoes` TEXT, `usuarios_reacao` TEXT, PRIMARY KEY(`id`))");
        // id is a nullable INTEGER PRIMARY KEY, which makes it SQLite's rowid. A row inserted with
        // a null id therefore gets the next rowid, for example 6 when the largest id is 5.
        db.execSQL("CREATE TABLE IF NOT EXISTS `biblioteca` (`id` INTEGER, `nome` TEXT, `descricao` TEXT, `tipo` INTEGER NOT NULL, `pai` INTEGER NOT NULL, `url` TEXT, `localUrl` TEXT, PRIMARY KEY(`id`))");
        // Holds one time per key, so writing a time for an existing key conflicts with that key's
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_updated` (`key` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The key is the pair (id, modulo), so the same id can appear once per module. For
        // example, (3, "news") and (3, "videos") can both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `editorias` (`id` INTEGER NOT NULL, `nome` TEXT, `modulo` TEXT, PRIMARY KEY(`id`, `modulo`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventos` (`id` INTEGER NOT NULL, `titulo` TEXT, `descricao` TEXT, `local` TEXT, `data_inicio` TEXT, `data_fim` TEXT, PRIMARY KEY(`id`))");
        // One row per reaction id. modulo and modulos_id name the item the reaction belongs to.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reacoes` (`id` INTEGER NOT NULL, `modulo` TEXT, `modulos_id` INTEGER NOT NULL, `usuarios_id` INTEGER NOT NULL, `nome` TEXT, `foto` TEXT, `reacoes_id` INTEGER NOT NULL, `tipo` TEXT, PRIMARY KEY(`id`))");
        // The remote-key tables created from here on hold one row per item id. prevKey and nextKey
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventos_remote_keys` (`eventId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reacoes_remote_keys` (`reactionId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`reactionId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `enquetes_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `videos_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `noticias_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `post_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF EXISTS lets the drops run even when some of the tables were never created. The list
        // matches createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `feed`");
        db.execSQL("DROP TABLE IF EXISTS `noticias`");
        db.execSQL("DROP TABLE IF EXISTS `enquetes`");
        db.execSQL("DROP TABLE IF EXISTS `post`");
        db.execSQL("DROP TABLE IF EXISTS `videos`");
        db.execSQL("DROP TABLE IF EXISTS `biblioteca`");
        db.execSQL("DROP TABLE IF EXISTS `last_updated`");
        db.execSQL("DROP TABLE IF EXISTS `editorias`");
        db.execSQL("DROP TABLE IF EXISTS `eventos`");
        db.execSQL("DROP TABLE IF EXISTS `reacoes`");
        db.execSQL("DROP TABLE IF EXISTS `eventos_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `reacoes_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `enquetes_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `videos_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `noticias_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `post_remote_keys`");
      }

      // Nothing runs after the tables are created, so a new database starts with no rows.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase has to be set before internalInitInvalidationTracker, which sets up change
        // tracking on this connection. Observers of TABLES are notified only after this step.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Every existing schema is accepted here. The columns of the tables found on open are not
        // compared with the CREATE statements above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "phonecorp-schema-" + VERSION, "phonecorp-schema-" + VERSION);
    // configuration.name is the file name given when the database was built. A null name makes the
    // helper open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so Room decides which SQLite
    // implementation opens the file.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to any table in TABLES are reported to observers through this tracker.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of every table in TABLES. Passing false tells Room that no table has
    // foreign keys, so foreign-key checks are not switched around the deletes.
    performClear(false, TABLES);
  }

  @Override
  public NewsDAO newsDAO() {
    // Once the field is set, callers take this path and never lock. Inside the lock the field is
    // checked again, so two threads that reach here together on the first call create only one
    // NewsDAO_Impl.
    if (_newsDAO != null) {
      return _newsDAO;
    }
    synchronized (this) {
      if (_newsDAO == null) {
        _newsDAO = new NewsDAO_Impl(this);
      }
      return _newsDAO;
    }
  }

  /**
   * The accessors from here on follow the same once-only pattern as newsDAO, each on its own field
   * and all locking on this database object.
   */
  @Override
  public PollsDAO pollsDAO() {
    if (_pollsDAO != null) {
      return _pollsDAO;
    }
    synchronized (this) {
      if (_pollsDAO == null) {
        _pollsDAO = new PollsDAO_Impl(this);
      }
      return _pollsDAO;
    }
  }

  @Override
  public PostDAO postDAO() {
    if (_postDAO != null) {
      return _postDAO;
    }
    synchronized (this) {
      if (_postDAO == null) {
        _postDAO = new PostDAO_Impl(this);
      }
      return _postDAO;
    }
  }

  @Override
  public VideosDAO videosDAO() {
    if (_videosDAO != null) {
      return _videosDAO;
    }
    synchronized (this) {
      if (_videosDAO == null) {
        _videosDAO = new VideosDAO_Impl(this);
      }
      return _videosDAO;
    }
  }

  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    }
    synchronized (this) {
      if (_feedDao == null) {
        _feedDao = new FeedDao_Impl(this);
      }
      return _feedDao;
    }
  }

  @Override
  public LibraryDAO libraryDAO() {
    if (_libraryDAO != null) {
      return _libraryDAO;
    }
    synchronized (this) {
      if (_libraryDAO == null) {
        _libraryDAO = new LibraryDAO_Impl(this);
      }
      return _libraryDAO;
    }
  }

  @Override
  public LastUpdatedDAO lastUpdatedDAO() {
    if (_lastUpdatedDAO != null) {
      return _lastUpdatedDAO;
    }
    synchronized (this) {
      if (_lastUpdatedDAO == null) {
        _lastUpdatedDAO = new LastUpdatedDAO_Impl(this);
      }
      return _lastUpdatedDAO;
    }
  }

  @Override
  public SectionsDAO sectionsDAO() {
    if (_sectionsDAO != null) {
      return _sectionsDAO;
    }
    synchronized (this) {
      if (_sectionsDAO == null) {
        _sectionsDAO = new SectionsDAO_Impl(this);
      }
      return _sectionsDAO;
    }
  }

  @Override
  public CalendarEventDAO calendarEventDAO() {
    if (_calendarEventDAO != null) {
      return _calendarEventDAO;
    }
    synchronized (this) {
      if (_calendarEventDAO == null) {
        _calendarEventDAO = new CalendarEventDAO_Impl(this);
      }
      return _calendarEventDAO;
    }
  }

  @Override
  public CalendarEventRemoteKeysDao calendarEventRemoteKeysDao() {
    if (_calendarEventRemoteKeysDao != null) {
      return _calendarEventRemoteKeysDao;
    }
    synchronized (this) {
      if (_calendarEventRemoteKeysDao == null) {
        _calendarEventRemoteKeysDao = new CalendarEventRemoteKeysDao_Impl(this);
      }
      return _calendarEventRemoteKeysDao;
    }
  }

  @Override
  public ReactionsDAO reactionsDAO() {
    if (_reactionsDAO != null) {
      return _reactionsDAO;
    }
    synchronized (this) {
      if (_reactionsDAO == null) {
        _reactionsDAO = new ReactionsDAO_Impl(this);
      }
      return _reactionsDAO;
    }
  }

  @Override
  public ReactionRemoteKeysDao reactionRemoteKeysDao() {
    if (_reactionRemoteKeysDao != null) {
      return _reactionRemoteKeysDao;
    }
    synchronized (this) {
      if (_reactionRemoteKeysDao == null) {
        _reactionRemoteKeysDao = new ReactionRemoteKeysDao_Impl(this);
      }
      return _reactionRemoteKeysDao;
    }
  }

  @Override
  public PollRemoteKeysDao pollsRemoteKeysDao() {
    if (_pollsRemoteKeysDao != null) {
      return _pollsRemoteKeysDao;
    }
    synchronized (this) {
      if (_pollsRemoteKeysDao == null) {
        _pollsRemoteKeysDao = new PollRemoteKeysDao_Impl(this);
      }
      return _pollsRemoteKeysDao;
    }
  }

  @Override
  public VideoRemoteKeysDao videosRemoteKeysDao() {
    if (_videosRemoteKeysDao != null) {
      return _videosRemoteKeysDao;
    }
    synchronized (this) {
      if (_videosRemoteKeysDao == null) {
        _videosRemoteKeysDao = new VideoRemoteKeysDao_Impl(this);
      }
      return _videosRemoteKeysDao;
    }
  }

  @Override
  public NewsRemoteKeysDao newsRemoteKeysDao() {
    if (_newsRemoteKeysDao != null) {
      return _newsRemoteKeysDao;
    }
    synchronized (this) {
      if (_newsRemoteKeysDao == null) {
        _newsRemoteKeysDao = new NewsRemoteKeysDao_Impl(this);
      }
      return _newsRemoteKeysDao;
    }
  }

  @Override
  public PostRemoteKeysDao postRemoteKeysDao() {
    if (_postRemoteKeysDao != null) {
      return _postRemoteKeysDao;
    }
    synchronized (this) {
      if (_postRemoteKeysDao == null) {
        _postRemoteKeysDao = new PostRemoteKeysDao_Impl(this);
      }
      return _postRemoteKeysDao;
    }
  }
}
