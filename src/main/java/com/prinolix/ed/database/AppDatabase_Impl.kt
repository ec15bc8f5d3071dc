/*
 * Implements the Room database declared by AppDatabase. Each DAO sits in its own lazy field, which
 * is built on the first call to its accessor and reused afterwards. createOpenHelper connects the
 * open helper to AppDatabaseOpenDelegate, which reaches back into this class through
 * attachOpenedDatabase and openCallbacks. The same 23 table names appear in
 * createInvalidationTracker and in clearAllTables, and the type-converter map has one key per DAO
 * accessor, so these lists must change together.
 */
package com.prinolix.ed.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import arcadedb.ArcadeDao
import app.chapters.ChapterDao
import app.characters.CharacterRoomDao as CharacterDao
import app.characters.CharacterRoomDaoImpl
import dbschema.AppDatabaseOpenDelegate
import episode.EpisodeDao
import jaltalor.JaltaLorDao
import java.util.Collections
import app.database.languages.LanguageDaoImpl as LanguageDao
import localizationdata.LocalizationDao
import app.progress.dao.AdventureProgressDaoImpl as AdventureProgressDao
import app.progress.dao.CompletedJaltaLorDao
import app.progress.dao.CompletedQuizDao
import app.progress.dao.PersonalWordDao
import app.progress.dao.ReplayTheoryDao
import app.scenes.SceneDao
import app.scene2.SceneConfigDao
import app.scene2.SceneConfigDatabase
import app.scene4.dao.SceneContentDao
import app.scene4.dao.SceneContentDaoImpl
import season.SeasonDao
import status.data.StatusCategoryDao
import status.data.StatusDao
import status.data.StatusImageDao
import status.data.StatusNameDao
import vip.BelroVioDao
import vip.BelroVioDaoImpl

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to an accessor still build
   * only one DAO.
   */
  private val _languageDao: Lazy<LanguageDao> = lazy {
    LanguageDao(this)
  }

  private val _seasonDao: Lazy<SeasonDao> = lazy {
    SeasonDao(this)
  }

  private val _episodeDao: Lazy<EpisodeDao> = lazy {
    EpisodeDao(this)
  }

  private val _chapterDao: Lazy<ChapterDao> = lazy {
    ChapterDao(this)
  }

  private val _sceneDao: Lazy<SceneDao> = lazy {
    SceneDao(this)
  }

  private val _localizationDao: Lazy<LocalizationDao> = lazy {
    LocalizationDao(this)
  }

  /**
   * SceneContentDao and BelroVioDao are built from their Impl classes. The other DAOs are
   * constructed by their own names.
   */
  private val _sceneContentDao: Lazy<SceneContentDaoImpl> = lazy {
    SceneContentDaoImpl(this)
  }

  /**
   * Typed as the CharacterDao alias of CharacterRoomDao, but built from CharacterRoomDaoImpl.
   */
  private val _characterDao: Lazy<CharacterDao> = lazy {
    CharacterRoomDaoImpl(this)
  }

  private val _personalWordDao: Lazy<PersonalWordDao> = lazy {
    PersonalWordDao(this)
  }

  private val _adventureProgressDao: Lazy<AdventureProgressDao> = lazy {
    AdventureProgressDao(this)
  }

  private val _completedQuizDao: Lazy<CompletedQuizDao> = lazy {
    CompletedQuizDao(this)
  }

  private val _statusCategoryDao: Lazy<StatusCategoryDao> = lazy {
    StatusCategoryDao(this)
  }

  private val _statusImageDao: Lazy<StatusImageDao> = lazy {
    StatusImageDao(this)
  }

  private val _statusNameDao: Lazy<StatusNameDao> = lazy {
    StatusNameDao(this)
  }

  private val _statusDao: Lazy<StatusDao> = lazy {
    StatusDao(this)
  }

  private val _arcadeDao: Lazy<ArcadeDao> = lazy {
    ArcadeDao(this)
  }

  private val _belroVioDao: Lazy<BelroVioDaoImpl> = lazy {
    BelroVioDaoImpl(this)
  }

  private val _jaltaLorDao: Lazy<JaltaLorDao> = lazy {
    JaltaLorDao(this)
  }

  private val _completedJaltaLorDao: Lazy<CompletedJaltaLorDao> = lazy {
    CompletedJaltaLorDao(this)
  }

  /**
   * This is the only DAO that does not receive this database directly: it is built over a
   * SceneConfigDatabase that wraps it.
   */
  private val _sceneConfigDao: Lazy<SceneConfigDao> = lazy {
    SceneConfigDao(SceneConfigDatabase(this))
  }

  private val _replayTheoryDao: Lazy<ReplayTheoryDao> = lazy {
    ReplayTheoryDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two strings fill RoomOpenHelper's identity-hash and legacy-hash parameters.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, AppDatabaseOpenDelegate(this, 14, 1),
        "e76c4fe6d470018672bd36bcc675d79f", "faad302093409d574c8e7eb6f9ce0ccc")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory, name and context all come from the builder's DatabaseConfiguration, so this
    // method picks none of them itself.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * RoomDatabase keeps the open database and the builder's callbacks protected, so
   * AppDatabaseOpenDelegate reaches them through these two.
   */
  internal fun attachOpenedDatabase(db: SupportSQLiteDatabase) {
    // The open database is stored in RoomDatabase's field before the invalidation tracker starts,
    // so the tracker works against that same connection.
    mDatabase = db
    internalInitInvalidationTracker(db)
  }

  /**
   * Callers must handle a null list.
   */
  internal fun openCallbacks(): List<Callback>? = mCallbacks

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views are registered, so observers are notified only about writes to the
    // 23 named tables.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanguageDb", "SeasonEntity",
        "EpisodeEntity", "ChapterEntity", "SceneEntity", "LocalizationDB", "CharacterEntity",
        "SceneContentEntity", "WordEntity", "TheoryEntity", "PersonalWordEntity",
        "AdventureProgressEntity", "CompletedQuizEntity", "StatusCategoryEntity",
        "StatusImageEntity", "StatusNameEntity", "StatusEntity", "ArcadeEntity", "BelroVioEntity",
        "FinalQuizEntity", "CompletedFinalQuizEntity", "SceneConfigEntity", "ReplayTheoryEntity")
  }

  /**
   * Empties every table in one transaction, then checkpoints the WAL and vacuums when no outer
   * transaction is open.
   */
  public override fun clearAllTables() {
    // Room's assertNotMainThread throws on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // The names come from this fixed list, in the same order as the tracker's list, and each is
      // backtick-quoted in the SQL.
      for (table in arrayOf("LanguageDb", "SeasonEntity", "EpisodeEntity", "ChapterEntity",
          "SceneEntity", "LocalizationDB", "CharacterEntity", "SceneContentEntity", "WordEntity",
          "TheoryEntity", "PersonalWordEntity", "AdventureProgressEntity", "CompletedQuizEntity",
          "StatusCategoryEntity", "StatusImageEntity", "StatusNameEntity", "StatusEntity",
          "ArcadeEntity", "BelroVioEntity", "FinalQuizEntity", "CompletedFinalQuizEntity",
          "SceneConfigEntity", "ReplayTheoryEntity")) {
        _db.execSQL("DELETE FROM `$table`")
      }
      // This is reached only if every DELETE succeeded. If one throws, endTransaction rolls back
      // all the deletes and the exception propagates after the finally block.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The finally block runs even after a rollback, so the WAL checkpoint and the VACUUM check
      // happen in that case too.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer transaction
      // the file is checkpointed but not vacuumed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Every DAO maps to an empty list, meaning none needs a type converter. The keys follow the
    // imported types: LanguageDao and AdventureProgressDao are the Impl classes, SceneContentDao
    // is the interface and CharacterDao is CharacterRoomDao.
    _typeConvertersMap.put(LanguageDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SeasonDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(EpisodeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ChapterDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SceneDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(LocalizationDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SceneContentDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CharacterDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PersonalWordDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AdventureProgressDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CompletedQuizDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StatusCategoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StatusImageDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StatusNameDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StatusDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ArcadeDao::class.java, Collections.emptyList())
    // Keyed by the BelroVioDao interface, not the Impl, matching the accessor's return type.
    _typeConvertersMap.put(BelroVioDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(JaltaLorDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CompletedJaltaLorDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SceneConfigDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ReplayTheoryDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs or auto-migrations are declared, so both methods return new, empty
    // collections.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads .value, which builds the DAO on the first call and returns the same
   * instance afterwards.
   */
  public override fun languageDao(): LanguageDao = _languageDao.value

  public override fun seasonDao(): SeasonDao = _seasonDao.value

  public override fun episodeDao(): EpisodeDao = _episodeDao.value

  public override fun chapterDao(): ChapterDao = _chapterDao.value

  public override fun sceneDao(): SceneDao = _sceneDao.value

  public override fun localizationDao(): LocalizationDao = _localizationDao.value

  /**
   * Declared as SceneContentDao but backed by SceneContentDaoImpl, so callers receive the Impl
   * instance.
   */
  public override fun sceneContentDao(): SceneContentDao = _sceneContentDao.value

  public override fun characterDao(): CharacterDao = _characterDao.value

  public override fun personalWordDao(): PersonalWordDao = _personalWordDao.value

  public override fun adventureProgressDao(): AdventureProgressDao = _adventureProgressDao.value

  public override fun completedQuizDao(): CompletedQuizDao = _completedQuizDao.value

  public override fun statusCategoryDao(): StatusCategoryDao = _statusCategoryDao.value

  public override fun statusImageDao(): StatusImageDao = _statusImageDao.value

  public override fun statusNameDao(): StatusNameDao = _statusNameDao.value

  public override fun statusDao(): StatusDao = _statusDao.value

  public override fun arcadeDao(): ArcadeDao = _arcadeDao.value

  /**
   * Returns the BelroVioDaoImpl instance under the BelroVioDao type.
   */
  public override fun belroVioDao(): BelroVioDao = _belroVioDao.value

  public override fun jaltaLorDao(): JaltaLorDao = _jaltaLorDao.value

  public override fun completedJaltaLorDao(): CompletedJaltaLorDao = _completedJaltaLorDao.value

  public override fun sceneConfigDao(): SceneConfigDao = _sceneConfigDao.value

  public override fun replayTheoryDao(): ReplayTheoryDao = _replayTheoryDao.value
}
