package app.tasks

import android.os.Binder
import android.os.Process
import android.util.Log
import androidx.sqlite.db.SupportSQLiteStatement
import app.chapters.ChapterDao
import app.characters.CharacterRoomDao
import app.episodes.EpisodeDao
import app.jaltalor.JaltaLorDao
import app.scene2.SceneConfigDatabase
import app.scene2.SceneConfigEntity
import app.scenes.SceneDao
import app.season.StateHolder
import app.arcade.data.SyncHolder
import app.database.languages.LanguageDaoImpl
import app.localization.LocalizationDatabase
import app.progress.dao.AdventureProgressDaoImpl
import app.progress.dao.CompletedJaltaLorDao
import app.progress.dao.CompletedQuizDao
import app.progress.dao.ReplayTheoryDao
import app.progress.model.ReplayTheoryEntity
import app.scene4.SceneContentDao
import app.SceneContentRepository
import com.prinolix.ed.database.adventure.chapter.model.ChapterEntity
import com.prinolix.ed.database.adventure.episode.model.EpisodeEntity
import com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorEntity
import com.prinolix.ed.database.adventure.scene.model.SceneEntity
import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentEntity
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.TheoryEntity
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.WordEntity
import com.prinolix.ed.database.adventure.season.model.SeasonEntity
import com.prinolix.ed.database.arcade.model.ArcadeEntity
import com.prinolix.ed.database.characters.model.CharacterEntity
import com.prinolix.ed.database.languages.model.LanguageDb
import com.prinolix.ed.database.localization.model.LocalizationDB
import com.prinolix.ed.database.progress.model.AdventureProgressEntity
import com.prinolix.ed.database.progress.model.CompletedJaltaLorEntity
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import com.prinolix.ed.database.progress.model.PersonalWordEntity
import app.tasks.a_2
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import app.practice.f0_2
import app.practice.i0_2
import kotlin.Unit
import app.adapter.h5_2
import app.adapter.n5_2
import app.adapter.q3_2

/**
 * Callable that runs one of several background jobs, chosen by [type]:
 * database inserts and queries, analytics lookups and crash report handling.
 */
class BackgroundTask(val owner: Any?, val type: Int, var argument: Any?) : Callable<Any?> {

    /**
     * Type 0 form: the a_2 becomes the owner and the argument starts as null.
     */
    constructor(task: a_2) : this(task, 0, null)

    // Inserts a single entity inside a transaction and returns its row id.
    fun insertEntity(): Long {
        when (type) {
            6 -> {
                val task = owner as ChapterDao
                val cookie = argument as ChapterEntity;

                val _db: f0_2 = task.db
                // c() is called before the try so that k() in the finally runs only once c() has
                // returned. p() runs only after the insert returns, so an insert that throws
                // reaches k() without p(). Every branch here and in insertInTransaction has this
                // same order.
                _db.c()
                try {
                    val _tmpResult: Long = task.insertAdapter.g(cookie)
                    task.db.p()
                    return _tmpResult
                } finally {
                    _db.k()
                }
            }
            7 -> {
                val task = owner as EpisodeDao
                val cookie = argument as EpisodeEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    val _tmpResult: Long = task.insertAdapter.g(cookie)
                    task.db.p()
                    return _tmpResult
                } finally {
                    _db.k()
                }
            }
            9 -> {
                val task = owner as SceneDao
                val cookie = argument as SceneEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    val _tmpResult: Long = task.insertAdapter.g(cookie)
                    task.db.p()
                    return _tmpResult
                } finally {
                    _db.k()
                }
            }
            13 -> {
                val task = owner as StateHolder
                val cookie = argument as SeasonEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    val _tmpResult: Long = task.insertAdapter.g(cookie)
                    task.db.p()
                    return _tmpResult
                } finally {
                    _db.k()
                }
            }
            19 -> {
                val task = owner as SceneConfigDatabase
                val cookie = argument as SceneConfigEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    val _tmpResult: Long = task.insertAdapter.g(cookie)
                    task.db.p()
                    return _tmpResult
                } finally {
                    _db.k()
                }
            }
            else -> {
                // From call, only type 21 reaches this fallback. Any other type that got here
                // would also be cast to LanguageDaoImpl.
                val task = owner as LanguageDaoImpl
                val cookie = argument as LanguageDb;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    val _tmpResult: Long = task.insertAdapter.g(cookie)
                    task.db.p()
                    return _tmpResult
                } finally {
                    _db.k()
                }
            }
        }
    }

    // Runs a query and maps every row of the result.
    fun queryList(): ArrayList<*> {
        when (type) {
            14 -> {
                val task = owner as StateHolder
                val cookie = argument as i0_2
                // c0 is called outside the try, so if it throws, w() is never reached. Once a
                // cursor exists, use closes it before the finally calls w(). This also holds when
                // mapping a row throws.
                val cursor = b6.u_2.c0(task.db, cookie)
                try {
                    return cursor.use {
                        val _cursorIndexOfSeasonId = b6.a_2.x(it, "seasonId")
                        val _cursorIndexOfOrder = b6.a_2.x(it, "order")
                        val _cursorIndexOfDescription = b6.a_2.x(it, "description")
                        // The capacity is taken from the row count up front. An empty result gives
                        // an empty list, never null.
                        val _result = ArrayList<SeasonEntity>(it.count)
                        while(it.moveToNext()) {
                            val _item: SeasonEntity
                            val _tmpSeasonId: Int
                            _tmpSeasonId = it.getInt(_cursorIndexOfSeasonId)
                            val _tmpOrder: Int
                            _tmpOrder = it.getInt(_cursorIndexOfOrder)
                            val _tmpDescription: String?
                            if (it.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = it.getString(_cursorIndexOfDescription)
                            }
                            _item = SeasonEntity(_tmpSeasonId,_tmpOrder,_tmpDescription)
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    cookie.w()
                }
            }
            else -> {
                // From call, only type 22 reaches this fallback.
                val task = owner as LanguageDaoImpl
                val cookie = argument as i0_2
                val cursor = b6.u_2.c0(task.db, cookie)
                try {
                    return cursor.use {
                        val _cursorIndexOfLanguageId = b6.a_2.x(it, "languageId")
                        val _cursorIndexOfSelectButtonText = b6.a_2.x(it, "selectButtonText")
                        val _cursorIndexOfIsDisplayedToUsers = b6.a_2.x(it, "isDisplayedToUsers")
                        val _cursorIndexOfLocalisedName = b6.a_2.x(it, "localisedName")
                        val _cursorIndexOfMyLanguageText = b6.a_2.x(it, "myLanguageText")
                        val _cursorIndexOfIconUrl = b6.a_2.x(it, "iconUrl")
                        val _cursorIndexOfIconFilePath = b6.a_2.x(it, "iconFilePath")
                        val _result = ArrayList<LanguageDb>(it.count)
                        while(it.moveToNext()) {
                            val _item: LanguageDb
                            val _tmpLanguageId: String?
                            if (it.isNull(_cursorIndexOfLanguageId)) {
                                _tmpLanguageId = null
                            } else {
                                _tmpLanguageId = it.getString(_cursorIndexOfLanguageId)
                            }
                            val _tmpSelectButtonText: String?
                            if (it.isNull(_cursorIndexOfSelectButtonText)) {
                                _tmpSelectButtonText = null
                            } else {
                                _tmpSelectButtonText = it.getString(_cursorIndexOfSelectButtonText)
                            }
                            val _tmpIsDisplayedToUsers: Boolean
                            val _tmp: Int
                            _tmp = it.getInt(_cursorIndexOfIsDisplayedToUsers)
                            // Any nonzero stored value reads as true: 0 gives false, 1 gives true
                            // and 2 gives true.
                            _tmpIsDisplayedToUsers = _tmp != 0
                            val _tmpLocalisedName: String?
                            if (it.isNull(_cursorIndexOfLocalisedName)) {
                                _tmpLocalisedName = null
                            } else {
                                _tmpLocalisedName = it.getString(_cursorIndexOfLocalisedName)
                            }
                            val _tmpMyLanguageText: String?
                            if (it.isNull(_cursorIndexOfMyLanguageText)) {
                                _tmpMyLanguageText = null
                            } else {
                                _tmpMyLanguageText = it.getString(_cursorIndexOfMyLanguageText)
                            }
                            val _tmpIconUrl: String?
                            if (it.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null
                            } else {
                                _tmpIconUrl = it.getString(_cursorIndexOfIconUrl)
                            }
                            val _tmpIconFilePath: String?
                            if (it.isNull(_cursorIndexOfIconFilePath)) {
                                _tmpIconFilePath = null
                            } else {
                                _tmpIconFilePath = it.getString(_cursorIndexOfIconFilePath)
                            }
                            _item = LanguageDb(_tmpLanguageId,_tmpSelectButtonText,_tmpIsDisplayedToUsers,_tmpLocalisedName,_tmpMyLanguageText,_tmpIconUrl,_tmpIconFilePath)
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    cookie.w()
                }
            }
        }
    }

    // Inserts entities inside a transaction without returning row ids.
    fun insertInTransaction(): Unit {
        when (type) {
            8 -> {
                val task = owner as JaltaLorDao
                val cookie = argument as JaltaLorEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.insertAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            10 -> {
                val task = owner as SceneContentDao
                val cookie = argument as WordEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.wordAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            11 -> {
                val task = owner as SceneContentDao
                val cookie = argument as TheoryEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.theoryAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            12 -> {
                val task = owner as SceneContentDao
                val cookie = argument as SceneContentEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.sceneContentAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            15 -> {
                val task = owner as SyncHolder
                val cookie = argument as ArcadeEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.insertAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            17 -> {
                val task = owner as CharacterRoomDao
                val cookie = argument as CharacterEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.insertAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            23 -> {
                val task = owner as LocalizationDatabase
                @Suppress("UNCHECKED_CAST")
                val cookie = argument as List<LocalizationDB>;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    val adapter = task.insertAdapter
                    // One statement is taken from the adapter and rebound for each entity, instead
                    // of one statement per row. An empty list runs no insert but still reaches
                    // p().
                    val statement: SupportSQLiteStatement = adapter.a()
                    try {
                        for (entity in cookie) {
                            adapter.e(statement, entity)
                            statement.executeInsert()
                        }
                    } finally {
                        // d() gets the statement back even when an insert throws partway through
                        // the list. In that case p() is skipped and only k() runs.
                        adapter.d(statement)
                    }
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            25 -> {
                val task = owner as AdventureProgressDaoImpl
                val cookie = argument as AdventureProgressEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.insertAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            26 -> {
                val task = owner as CompletedJaltaLorDao
                val cookie = argument as CompletedJaltaLorEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.insertAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            27 -> {
                val task = owner as CompletedQuizDao
                val cookie = argument as CompletedQuizEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.insertAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
            else -> {
                // This fallback handles every type that call does not list, so an unknown type is
                // cast to ReplayTheoryDao.
                val task = owner as ReplayTheoryDao
                val cookie = argument as ReplayTheoryEntity;

                val _db: f0_2 = task.db
                _db.c()
                try {
                    task.insertAdapter.f(cookie)
                    task.db.p()
                    return Unit
                } finally {
                    _db.k()
                }
            }
        }
    }

    /**
     * Dispatches on type. Types 6, 7, 9, 13, 19 and 21 go to insertEntity; 14 and 22 go to
     * queryList; 3 and 5 go to createTask. Types 8, 10-12, 15, 17, 23 and 25-27 go to
     * insertInTransaction, and so does every value not listed here, such as 29 or -1. A type
     * paired with the wrong owner or argument fails with a ClassCastException instead of being
     * skipped.
     */
    override fun call(): Any? {
        when (type) {
            0 -> {
                val task = owner as a_2
                // J is set before any work starts, so it is already true even if setThreadPriority
                // or L.c() throws.
                task.J.set(true)
                try {
                    // This sets the priority of the thread running call, not of a thread the task
                    // owns.
                    Process.setThreadPriority(10)
                    task.L.c()

                    // This runs only if L.c() returned normally.
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // Mark the task as cancelled before rethrowing.
                    task.I.set(true)
                    throw e
                } finally {
                    task.a(null)
                }
                return null
            }
            1 -> {
                val task = owner as q3_2
                task.e.b()
                val cookie = task.e.H
                // H is applied to the value read from e after e.b() has run, and M then receives
                // the same value. A null argument passes the String? cast.
                h5_2.H(cookie)
                return cookie.M(argument as String?)
            }
            2 -> {
                val cookie = owner as h5_2
                val appSettings = (argument as n5_2).s
                j6.d_2.s0(appSettings)
                val consent = cookie.K(appSettings)
                // Both checks must allow ANALYTICS_STORAGE: the consent from K and the one built
                // from a0 of the same argument. If either refuses, no id is fetched and null is
                // returned after logging.
                if (consent.f(ua.f_2.ANALYTICS_STORAGE) && ua.g_2.b((argument as n5_2).a0).f(ua.f_2.ANALYTICS_STORAGE)) {
                    return cookie.I(argument as n5_2).E()
                } else {
                    cookie.d().S.b("Analytics storage consent denied. Returning null app instance id")
                    return null
                }
            }
            3 -> return createTask()
            4 -> {
                // The result is always null; only the call's side effect matters to the caller.
                oc.j_2.a(owner as oc.j_2, argument as String?)
                return null
            }
            5 -> return createTask()
            6 -> return insertEntity()
            7 -> return insertEntity()
            8 -> return insertInTransaction()
            9 -> return insertEntity()
            10 -> return insertInTransaction()
            11 -> return insertInTransaction()
            12 -> return insertInTransaction()
            13 -> return insertEntity()
            14 -> return queryList()
            15 -> return insertInTransaction()
            16 -> {
                val task = owner as SyncHolder
                val cookie = argument as i0_2
                val cursor = b6.u_2.c0(task.db, cookie)
                try {
                    return cursor.use {
                        val _cursorIndexOfId = b6.a_2.x(it, "id")
                        val _cursorIndexOfData = b6.a_2.x(it, "data")
                        // Only the first row is read and any further rows are ignored. A query
                        // with no rows yields null instead of throwing.
                        if(it.moveToFirst()) {
                            val _tmpId: Int
                            _tmpId = it.getInt(_cursorIndexOfId)
                            val _tmpData: String?
                            if (it.isNull(_cursorIndexOfData)) {
                                _tmpData = null
                            } else {
                                _tmpData = it.getString(_cursorIndexOfData)
                            }
                            ArcadeEntity(_tmpId,_tmpData)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.w()
                }
            }
            17 -> return insertInTransaction()
            18 -> {
                val task = owner as CharacterRoomDao
                val cookie = argument as i0_2
                val cursor = b6.u_2.c0(task.db, cookie)
                try {
                    return cursor.use {
                        val _cursorIndexOfId = b6.a_2.x(it, "characterId")
                        val _cursorIndexOfName = b6.a_2.x(it, "name")
                        val _cursorIndexOfEmotions = b6.a_2.x(it, "emotions")
                        val _cursorIndexOfCharacterVersion = b6.a_2.x(it, "characterVersion")
                        if(it.moveToFirst()) {
                            val _tmpId: Int
                            _tmpId = it.getInt(_cursorIndexOfId)
                            val _tmpName: String?
                            if (it.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = it.getString(_cursorIndexOfName)
                            }
                            val _tmpEmotions: String?
                            if (it.isNull(_cursorIndexOfEmotions)) {
                                _tmpEmotions = null
                            } else {
                                _tmpEmotions = it.getString(_cursorIndexOfEmotions)
                            }
                            val _tmpCharacterVersion: Int
                            _tmpCharacterVersion = it.getInt(_cursorIndexOfCharacterVersion)
                            CharacterEntity(_tmpId,_tmpName,_tmpEmotions,_tmpCharacterVersion)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.w()
                }
            }
            19 -> return insertEntity()
            20 -> {
                val task = owner as SceneConfigDatabase
                val cookie = argument as i0_2
                val cursor = b6.u_2.c0(task.db, cookie)
                try {
                    return cursor.use {
                        val _cursorIndexOfSceneId = b6.a_2.x(it, "sceneId")
                        val _cursorIndexOfTimer = b6.a_2.x(it, "timer")
                        val _cursorIndexOfGamesCount = b6.a_2.x(it, "gamesCount")
                        if(it.moveToFirst()) {
                            val _tmpSceneId: Int
                            _tmpSceneId = it.getInt(_cursorIndexOfSceneId)
                            val _tmpTimer: Int
                            _tmpTimer = it.getInt(_cursorIndexOfTimer)
                            val _tmpGamesCount: Int
                            _tmpGamesCount = it.getInt(_cursorIndexOfGamesCount)
                            SceneConfigEntity(_tmpSceneId,_tmpTimer,_tmpGamesCount)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.w()
                }
            }
            21 -> return insertEntity()
            22 -> return queryList()
            23 -> return insertInTransaction()
            24 -> {
                val task = owner as LocalizationDatabase
                val cookie = argument as i0_2
                val cursor = b6.u_2.c0(task.db, cookie)
                try {
                    return cursor.use {
                        val _cursorIndexOfKey = b6.a_2.x(it, "key")
                        val _cursorIndexOfName = b6.a_2.x(it, "name")
                        val _cursorIndexOfLcid = b6.a_2.x(it, "lcid")
                        if(it.moveToFirst()) {
                            val _tmpKey: String?
                            if (it.isNull(_cursorIndexOfKey)) {
                                _tmpKey = null
                            } else {
                                _tmpKey = it.getString(_cursorIndexOfKey)
                            }
                            val _tmpName: String?
                            if (it.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = it.getString(_cursorIndexOfName)
                            }
                            val _tmpLcid: String?
                            if (it.isNull(_cursorIndexOfLcid)) {
                                _tmpLcid = null
                            } else {
                                _tmpLcid = it.getString(_cursorIndexOfLcid)
                            }
                            LocalizationDB(_tmpKey,_tmpName,_tmpLcid)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.w()
                }
            }
            25 -> return insertInTransaction()
            26 -> return insertInTransaction()
            27 -> return insertInTransaction()
            28 -> {
                val task = owner as SceneContentRepository
                val cookie = argument as i0_2
                val cursor = b6.u_2.c0(task.db, cookie)
                try {
                    return cursor.use {
                        val _cursorIndexOfId = b6.a_2.x(it, "id")
                        if(it.moveToFirst()) {
                            val _tmpId: Int
                            _tmpId = it.getInt(_cursorIndexOfId)
                            PersonalWordEntity(_tmpId)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.w()
                }
            }
            else -> return insertInTransaction()
        }
    }

    // Builds the asynchronous task for the crash report jobs.
    fun createTask(): za.h_2<*> {
        // Type 3 is handled here. Type 5, and any other type, goes to oc.m_2.a, where the argument
        // is cast to the nullable m5.g_2?, so null is accepted.
        when (type) {
            3 -> {
                val task = owner as g5.e_2
                // The argument must be a non-null Boolean; a null throws on this cast. false takes
                // the delete path and true takes the send path.
                if (!(argument as Boolean)) {
                    // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is
                    // enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }

                    val appUtils = task.G as oc.j_2
                    @Suppress("UNCHECKED_CAST")
                    val transportFiles = sc.b_2.p((appUtils.f.b as File).listFiles(oc.j_2.p)) as List<File>
                    for (file in transportFiles) {
                        file.delete()
                    }

                    val crashlyticsUtils = appUtils.k.b
                    val reportsUtils: sc.b_2 = crashlyticsUtils.b

                    val nativeCrashFiles = sc.b_2.p((reportsUtils.d as File).listFiles())
                    // The folders are handled in a fixed order: native, then internal, then open
                    // session, after the filtered files above.
                    sc.a_2.a(nativeCrashFiles)

                    val internalCrashFiles = sc.b_2.p((reportsUtils.e as File).listFiles())
                    sc.a_2.a(internalCrashFiles)

                    val openSessionFiles = sc.b_2.p((reportsUtils.f as File).listFiles())
                    sc.a_2.a(openSessionFiles)

                    val nativeReports = appUtils.o
                    // d(null) runs only after all four groups of files have been handled, and the
                    // returned task is built from null.
                    nativeReports.d(null)
                    return ez.c_2.Z(null)
                } else {
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val sendMode = argument as Boolean
                    val cookie = task.G as oc.j_2
                    val crashlyticsUtils: oc.p_2 = cookie.b

                    if (sendMode) {
                        (crashlyticsUtils.h as za.i_2).d(null)
                        // The continuation passed to o is given this BackgroundTask and the same
                        // executor that o receives.
                        val executor = cookie.d.a as Executor

                        @Suppress("UNCHECKED_CAST")
                        return (task.s as za.h_2<Any?>).o(executor, g5.c_2(this, executor, 15))
                    }

                    throw IllegalStateException("An invalid data collection token was used.")
                }
            }
            else -> return oc.m_2.a(owner as oc.m_2, argument as m5.g_2?)
        }
    }
}
