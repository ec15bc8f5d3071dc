/*
 * Packs database work for many DAO and database owners into one Callable that can be handed to an
 * executor, with the integer type choosing both the operation and how owner and argument are cast.
 * call() sends single-row inserts that return a Long row id to insertEntity, inserts that return
 * Unit to insertInTransaction, and list reads to queryList. It runs the single-row lookups for 16,
 * 18, 20, 24 and 28 inline, returning the first row as an entity, or null when there is none.
 * Every write begins a transaction, runs an adapter, marks success and ends the transaction in a
 * finally block, so a throw rolls the write back. Every read runs a RoomSQLiteQuery, maps cursor
 * columns to entity fields, closes the cursor and then releases the query, so argument must be set
 * to the matching query or entity before call() runs.
 */
package app.tasks

import androidx.sqlite.db.SupportSQLiteStatement
import app.chapters.ChapterDao
import app.characters.CharacterRoomDaoImpl
import episode.EpisodeDao
import jaltalor.JaltaLorDao
import app.scene2.SceneConfigDatabase
import app.scene2.SceneConfigEntity
import app.scenes.SceneDao
import season.SeasonDao
import arcadedb.ArcadeDao
import app.database.languages.LanguageDaoImpl
import app.localization.LocalizationDatabase
import app.progress.dao.AdventureProgressDaoImpl
import app.progress.dao.CompletedJaltaLorDao
import app.progress.dao.CompletedQuizDao
import app.progress.dao.ReplayTheoryDao
import app.progress.model.ReplayTheoryEntity
import app.scene4.dao.SceneContentDaoImpl
import app.progress.dao.PersonalWordDao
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
import java.util.concurrent.Callable
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlin.Unit

/**
 * Callable that runs one of several background jobs, chosen by [type]:
 * database inserts and queries. (The analytics and crash report kinds 0-5 are library internals,
 * kept verbatim in BackgroundTaskLibraryKinds.kt outside the build.)
 */
class BackgroundTask(val owner: Any?, val type: Int, var argument: Any?) : Callable<Any?> {


    // Inserts a single entity inside a transaction and returns its row id.
    fun insertEntity(): Long {
        // Branches here cover 6, 7, 9, 13 and 19. Any other value, including 21 from call(), falls
        // into the LanguageDaoImpl branch, so calling this method directly with an unrelated type
        // still casts owner to LanguageDaoImpl.
        when (type) {
            6 -> {
                // The casts run before any database work, so an owner or argument that does not
                // match type throws ClassCastException with no transaction opened.
                val task = owner as ChapterDao
                val cookie = argument as ChapterEntity;

                // Holding the database in a local lets the finally block end the transaction on
                // the same instance that began it.
                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    val _tmpResult: Long = task.insertAdapter.insertAndReturnId(cookie)
                    // Reached only if the insert returned normally. If insertAndReturnId throws,
                    // this is skipped, and endTransaction below rolls the row back instead of
                    // committing it.
                    task.db.setTransactionSuccessful()
                    // The return value is computed inside try, but the finally block still runs
                    // endTransaction before the caller receives the id, so the row is committed by
                    // the time the id is seen.
                    return _tmpResult
                } finally {
                    // Runs on both success and failure. Without it, the transaction begun above
                    // would never be closed.
                    _db.endTransaction()
                }
            }
            // Same transaction pattern as type 6, for EpisodeDao and EpisodeEntity.
            7 -> {
                val task = owner as EpisodeDao
                val cookie = argument as EpisodeEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    val _tmpResult: Long = task.insertAdapter.insertAndReturnId(cookie)
                    task.db.setTransactionSuccessful()
                    return _tmpResult
                } finally {
                    _db.endTransaction()
                }
            }
            // SceneDao exposes its database as database rather than db. The insert goes through
            // task.invalidationTracker, which is used here as the adapter that returns the row id.
            9 -> {
                val task = owner as SceneDao
                val cookie = argument as SceneEntity;

                val _db: RoomDatabase = task.database
                _db.beginTransaction()
                try {
                    val _tmpResult: Long = task.invalidationTracker.insertAndReturnId(cookie)
                    task.database.setTransactionSuccessful()
                    return _tmpResult
                } finally {
                    _db.endTransaction()
                }
            }
            // Same transaction pattern for SeasonDao and SeasonEntity.
            13 -> {
                val task = owner as SeasonDao
                val cookie = argument as SeasonEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    val _tmpResult: Long = task.insertAdapter.insertAndReturnId(cookie)
                    task.db.setTransactionSuccessful()
                    return _tmpResult
                } finally {
                    _db.endTransaction()
                }
            }
            // The owner here is a SceneConfigDatabase, whose sceneConfigDao field provides the
            // insert that returns the row id.
            19 -> {
                val task = owner as SceneConfigDatabase
                val cookie = argument as SceneConfigEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    val _tmpResult: Long = task.sceneConfigDao.insertAndReturnId(cookie)
                    task.db.setTransactionSuccessful()
                    return _tmpResult
                } finally {
                    _db.endTransaction()
                }
            }
            else -> {
                // Reached from call() with type 21. It inserts one LanguageDb through task.adapter
                // inside the LanguageDaoImpl database's transaction.
                val task = owner as LanguageDaoImpl
                val cookie = argument as LanguageDb;

                val _db: RoomDatabase = task.database
                _db.beginTransaction()
                try {
                    val _tmpResult: Long = task.adapter.insertAndReturnId(cookie)
                    task.database.setTransactionSuccessful()
                    return _tmpResult
                } finally {
                    _db.endTransaction()
                }
            }
        }
    }

    // Runs a query and maps every row of the result. Columns the entities declare non-null are NOT
    // NULL in the schema, so their nullable reads are asserted (!!) where the entity is built.
    fun queryList(): ArrayList<*> {
        // Type 14 reads seasons. Every other value, including 22 from call(), reads languages
        // through LanguageDaoImpl.
        when (type) {
            14 -> {
                val task = owner as SeasonDao
                val cookie = argument as RoomSQLiteQuery
                // Runs the prepared query on the DAO's database with no cursor copy and no
                // cancellation signal.
                val cursor = query(task.db, cookie, false, null)
                // The outer try/finally releases cookie after cursor.use has closed the cursor,
                // and it does so even when mapping a row throws.
                try {
                    return cursor.use {
                        // Column indexes are looked up once, before the loop. If the result lacks
                        // seasonId, order or description, the lookup throws before any row is
                        // read.
                        val _cursorIndexOfSeasonId = getColumnIndexOrThrow(it, "seasonId")
                        val _cursorIndexOfOrder = getColumnIndexOrThrow(it, "order")
                        val _cursorIndexOfDescription = getColumnIndexOrThrow(it, "description")
                        // Presized to the cursor's row count. A query with no rows yields an empty
                        // list, never null.
                        val _result = ArrayList<SeasonEntity>(it.count)
                        // The cursor starts before the first row, so moveToNext visits each row
                        // exactly once and stops after the last.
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
                            // Each row becomes one SeasonEntity, built from two ints and the
                            // nullable description.
                            _item = SeasonEntity(_tmpSeasonId,_tmpOrder,_tmpDescription)
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    // Hands the RoomSQLiteQuery back to Room's pool, so cookie must not be reused
                    // once this returns.
                    cookie.release()
                }
            }
            else -> {
                val task = owner as LanguageDaoImpl
                val cookie = argument as RoomSQLiteQuery
                val cursor = query(task.database, cookie, false, null)
                try {
                    return cursor.use {
                        // The result must contain all seven language columns, or the lookups throw
                        // before any row is mapped.
                        val _cursorIndexOfLanguageId = getColumnIndexOrThrow(it, "languageId")
                        val _cursorIndexOfSelectButtonText = getColumnIndexOrThrow(it, "selectButtonText")
                        val _cursorIndexOfIsDisplayedToUsers = getColumnIndexOrThrow(it, "isDisplayedToUsers")
                        val _cursorIndexOfLocalisedName = getColumnIndexOrThrow(it, "localisedName")
                        val _cursorIndexOfMyLanguageText = getColumnIndexOrThrow(it, "myLanguageText")
                        val _cursorIndexOfIconUrl = getColumnIndexOrThrow(it, "iconUrl")
                        val _cursorIndexOfIconFilePath = getColumnIndexOrThrow(it, "iconFilePath")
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
                            // The flag is stored as an integer. Any nonzero value means true, so 1
                            // or -1 gives true and only 0 gives false.
                            val _tmp: Int
                            _tmp = it.getInt(_cursorIndexOfIsDisplayedToUsers)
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
                            // The !! assertions make a NULL in languageId, selectButtonText,
                            // localisedName, myLanguageText or iconUrl throw NullPointerException,
                            // which discards the whole list. iconFilePath is the only column
                            // allowed to stay null.
                            _item = LanguageDb(_tmpLanguageId!!,_tmpSelectButtonText!!,_tmpIsDisplayedToUsers,_tmpLocalisedName!!,_tmpMyLanguageText!!,_tmpIconUrl!!,_tmpIconFilePath)
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    // The query is released whether the list was built or mapping threw.
                    cookie.release()
                }
            }
        }
    }

    // Inserts entities inside a transaction without returning row ids.
    fun insertInTransaction(): Unit {
        // Branches cover 8, 10 to 12, 15, 17, 23 and 25 to 27. Any other value reaches the
        // ReplayTheoryDao branch at the end.
        when (type) {
            8 -> {
                val task = owner as JaltaLorDao
                val cookie = argument as JaltaLorEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    // The adapter's insert returns no row id, so this branch only commits the
                    // JaltaLorEntity and returns Unit.
                    task.insertAdapter.insert(cookie)
                    task.db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            // Types 10, 11 and 12 share the SceneContentDaoImpl owner. The type picks the argument
            // class and the adapter: WordEntity uses wordInsert, TheoryEntity uses theoryInsert
            // and SceneContentEntity uses sceneInsert.
            10 -> {
                val task = owner as SceneContentDaoImpl
                val cookie = argument as WordEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    task.wordInsert.insert(cookie)
                    task.db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            11 -> {
                val task = owner as SceneContentDaoImpl
                val cookie = argument as TheoryEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    task.theoryInsert.insert(cookie)
                    task.db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            12 -> {
                val task = owner as SceneContentDaoImpl
                val cookie = argument as SceneContentEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    task.sceneInsert.insert(cookie)
                    task.db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            // Same transaction pattern, inserting one ArcadeEntity through ArcadeDao.
            15 -> {
                val task = owner as ArcadeDao
                val cookie = argument as ArcadeEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    task.insertAdapter.insert(cookie)
                    task.db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            // Same transaction pattern, inserting one CharacterEntity through
            // CharacterRoomDaoImpl.
            17 -> {
                val task = owner as CharacterRoomDaoImpl
                val cookie = argument as CharacterEntity;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    task.insertAdapter.insert(cookie)
                    task.db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            23 -> {
                val task = owner as LocalizationDatabase
                // The cast only checks that argument is a List. Each element is cast when the loop
                // reads its fields, so a wrong element type throws partway through, and earlier
                // rows are rolled back.
                @Suppress("UNCHECKED_CAST")
                val cookie = argument as List<LocalizationDB>;

                val _db: RoomDatabase = task.db
                _db.beginTransaction()
                try {
                    val adapter = task.insertAdapter
                    // One statement is acquired for the whole list and reused for every entity,
                    // instead of preparing an insert per row.
                    val statement: SupportSQLiteStatement = adapter.acquire()
                    try {
                        // An empty list executes nothing, and the transaction is still marked
                        // successful, committing no changes.
                        for (entity in cookie) {
                            // Bound in the column order of the adapter's INSERT: key, name, lcid.
                            statement.bindString(1, entity.key)
                            statement.bindString(2, entity.name)
                            statement.bindString(3, entity.lcid)
                            // Executes with the current bindings. The next iteration's bindString
                            // calls overwrite positions 1 to 3 before it runs again.
                            statement.executeInsert()
                        }
                    } finally {
                        // The statement goes back to the adapter in this inner finally, before the
                        // transaction ends, even if an insert throws.
                        adapter.release(statement)
                    }
                    // Marked successful only after every entity was inserted, so a failure on,
                    // say, the third of five rows leaves none of the five committed.
                    task.db.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            // Types 25 to 27 and the fallback use owners that expose database and
            // double-underscore adapter fields. Each inserts a single entity.
            25 -> {
                val task = owner as AdventureProgressDaoImpl
                val cookie = argument as AdventureProgressEntity;

                val _db: RoomDatabase = task.database
                _db.beginTransaction()
                try {
                    task.__insertionAdapterOfAdventureProgressEntity.insert(cookie)
                    task.database.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            26 -> {
                val task = owner as CompletedJaltaLorDao
                val cookie = argument as CompletedJaltaLorEntity;

                val _db: RoomDatabase = task.database
                _db.beginTransaction()
                try {
                    // The adapter named for upsertion is called through insert here, inside the
                    // same transaction pattern.
                    task.__upsertionAdapterOfCompletedJaltaLorEntity.insert(cookie)
                    task.database.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            27 -> {
                val task = owner as CompletedQuizDao
                val cookie = argument as CompletedQuizEntity;

                val _db: RoomDatabase = task.database
                _db.beginTransaction()
                try {
                    task.__upsertionAdapterOfCompletedQuizEntity.insert(cookie)
                    task.database.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
            else -> {
                // Reached from call() for 29, -1 or any other unlisted type, so owner must then be
                // a ReplayTheoryDao and argument a ReplayTheoryEntity.
                val task = owner as ReplayTheoryDao
                val cookie = argument as ReplayTheoryEntity;

                val _db: RoomDatabase = task.database
                _db.beginTransaction()
                try {
                    task.__upsertionAdapterOfReplayTheoryEntity.insert(cookie)
                    task.database.setTransactionSuccessful()
                    return Unit
                } finally {
                    _db.endTransaction()
                }
            }
        }
    }

    /**
     * Dispatches on type. Types 6, 7, 9, 13, 19 and 21 go to insertEntity; 14 and 22 go to
     * queryList. Types 8, 10-12, 15, 17, 23 and 25-27 go to
     * insertInTransaction, and so does every value not listed here, such as 29 or -1. A type
     * paired with the wrong owner or argument fails with a ClassCastException instead of being
     * skipped.
     */
    override fun call(): Any? {
        // The result type depends on the branch. It is a Long from insertEntity, Unit from
        // insertInTransaction, an ArrayList from queryList, or one entity or null from the inline
        // lookups.
        when (type) {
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
            // Single-row arcade lookup, run here instead of through a helper.
            16 -> {
                val task = owner as ArcadeDao
                val cookie = argument as RoomSQLiteQuery
                // Follows the same rule as queryList: the cursor is closed by use, then the query
                // is released in finally.
                val cursor = query(task.db, cookie, false, null)
                try {
                    return cursor.use {
                        val _cursorIndexOfId = getColumnIndexOrThrow(it, "id")
                        val _cursorIndexOfData = getColumnIndexOrThrow(it, "data")
                        // Only the first row is mapped, and any further rows are ignored. An empty
                        // result makes call() return null.
                        if(it.moveToFirst()) {
                            val _tmpId: Int
                            _tmpId = it.getInt(_cursorIndexOfId)
                            val _tmpData: String?
                            if (it.isNull(_cursorIndexOfData)) {
                                _tmpData = null
                            } else {
                                _tmpData = it.getString(_cursorIndexOfData)
                            }
                            // A NULL data column throws NullPointerException through !!, rather
                            // than yielding an entity with null data.
                            ArcadeEntity(_tmpId,_tmpData!!)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.release()
                }
            }
            17 -> return insertInTransaction()
            // Single-row character lookup through CharacterRoomDaoImpl.
            18 -> {
                val task = owner as CharacterRoomDaoImpl
                val cookie = argument as RoomSQLiteQuery
                val cursor = query(task.db, cookie, false, null)
                try {
                    return cursor.use {
                        // The entity's first constructor value comes from the characterId column.
                        val _cursorIndexOfId = getColumnIndexOrThrow(it, "characterId")
                        val _cursorIndexOfName = getColumnIndexOrThrow(it, "name")
                        val _cursorIndexOfEmotions = getColumnIndexOrThrow(it, "emotions")
                        val _cursorIndexOfCharacterVersion = getColumnIndexOrThrow(it, "characterVersion")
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
                            // Name and emotions must both be non-NULL, or !! throws. Version and
                            // id are read as plain ints.
                            CharacterEntity(_tmpId,_tmpName!!,_tmpEmotions!!,_tmpCharacterVersion)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.release()
                }
            }
            19 -> return insertEntity()
            // Single-row scene configuration lookup. All three columns are ints, so no null checks
            // or assertions are made.
            20 -> {
                val task = owner as SceneConfigDatabase
                val cookie = argument as RoomSQLiteQuery
                val cursor = query(task.db, cookie, false, null)
                try {
                    return cursor.use {
                        val _cursorIndexOfSceneId = getColumnIndexOrThrow(it, "sceneId")
                        val _cursorIndexOfTimer = getColumnIndexOrThrow(it, "timer")
                        val _cursorIndexOfGamesCount = getColumnIndexOrThrow(it, "gamesCount")
                        if(it.moveToFirst()) {
                            val _tmpSceneId: Int
                            _tmpSceneId = it.getInt(_cursorIndexOfSceneId)
                            val _tmpTimer: Int
                            _tmpTimer = it.getInt(_cursorIndexOfTimer)
                            val _tmpGamesCount: Int
                            _tmpGamesCount = it.getInt(_cursorIndexOfGamesCount)
                            // For example, a row with sceneId 4, timer 30 and gamesCount 2 becomes
                            // SceneConfigEntity(4, 30, 2).
                            SceneConfigEntity(_tmpSceneId,_tmpTimer,_tmpGamesCount)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.release()
                }
            }
            // Type 21 has no branch of its own in insertEntity, so it reaches that method's
            // LanguageDaoImpl fallback.
            21 -> return insertEntity()
            // Type 22 likewise reaches queryList's LanguageDaoImpl fallback and returns a list of
            // LanguageDb.
            22 -> return queryList()
            23 -> return insertInTransaction()
            // Single-row localization lookup. Key, name and lcid are all asserted non-NULL when
            // the entity is built.
            24 -> {
                val task = owner as LocalizationDatabase
                val cookie = argument as RoomSQLiteQuery
                val cursor = query(task.db, cookie, false, null)
                try {
                    return cursor.use {
                        val _cursorIndexOfKey = getColumnIndexOrThrow(it, "key")
                        val _cursorIndexOfName = getColumnIndexOrThrow(it, "name")
                        val _cursorIndexOfLcid = getColumnIndexOrThrow(it, "lcid")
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
                            // A NULL in any of the three columns throws NullPointerException
                            // before the query is released in finally.
                            LocalizationDB(_tmpKey!!,_tmpName!!,_tmpLcid!!)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.release()
                }
            }
            25 -> return insertInTransaction()
            26 -> return insertInTransaction()
            27 -> return insertInTransaction()
            // Single-row personal word lookup. Only the id column is required and mapped.
            28 -> {
                val task = owner as PersonalWordDao
                val cookie = argument as RoomSQLiteQuery
                val cursor = query(task.database, cookie, false, null)
                try {
                    return cursor.use {
                        val _cursorIndexOfId = getColumnIndexOrThrow(it, "id")
                        if(it.moveToFirst()) {
                            val _tmpId: Int
                            _tmpId = it.getInt(_cursorIndexOfId)
                            // The entity is built from the id alone, so other columns the query
                            // selects are not read.
                            PersonalWordEntity(_tmpId)
                        } else {
                            null
                        }
                    }
                } finally {
                    cookie.release()
                }
            }
            else -> return insertInTransaction()
        }
    }

}
