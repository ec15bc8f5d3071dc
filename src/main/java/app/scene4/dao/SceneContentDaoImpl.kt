/*
 * Implements SceneContentDao by hand on a Room database. Each read builds a RoomSQLiteQuery, runs
 * it through read, and turns the cursor into entities with one of three row readers. Each write
 * goes through one of three insertion adapters or one of three shared delete statements, and each
 * of those runs in its own transaction. All calls suspend through CoroutinesRoom.execute: reads
 * pass false for the transaction flag and writes pass true. The adapters and statements are built
 * once per instance from db and reused, so their column lists and bind positions must match the
 * entity tables.
 */
package app.scene4.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentEntity
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.TheoryEntity
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.WordEntity
import java.util.concurrent.Callable

/**
 * SceneContentDao on the app's Room database. The insert and delete SQL is the one held by the
 * decompiled app.scene4 adapters (EntityInsertAdapter kinds 0-2, EntityUpdateStatement kinds 0-2).
 */
class SceneContentDaoImpl(val db: RoomDatabase) : SceneContentDao {

    /**
     * Binds ten columns, in the same order as the column list in createQuery. Columns 2 to 8 go
     * through bindText, so a null field is stored as SQL NULL.
     */
    val sceneInsert: EntityInsertionAdapter<SceneContentEntity> =
        object : EntityInsertionAdapter<SceneContentEntity>(db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `SceneContentEntity` (`sceneId`,`info`,`summary`,`introduction`,`welcome`,`practice`,`motivation`,`dialogue`,`sceneContentVersion`,`shouldUpdateContent`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Bind indexes start at 1 and follow the placeholder order. For example,
            // sceneContentVersion is the ninth column, so it is bound at 9. shouldUpdateContent is
            // stored as 1 for true and 0 for false.
            override fun bind(statement: SupportSQLiteStatement, entity: SceneContentEntity) {
                statement.bindLong(1, entity.sceneId.toLong())
                bindText(statement, 2, entity.info)
                bindText(statement, 3, entity.summary)
                bindText(statement, 4, entity.introduction)
                bindText(statement, 5, entity.welcome)
                bindText(statement, 6, entity.practice)
                bindText(statement, 7, entity.motivation)
                bindText(statement, 8, entity.dialogue)
                statement.bindLong(9, entity.sceneContentVersion.toLong())
                statement.bindLong(10, if (entity.shouldUpdateContent) 1L else 0L)
            }
        }

    /**
     * With INSERT OR REPLACE, SQLite deletes any existing row that conflicts on a key and then
     * inserts the new row, so inserting a word again overwrites it instead of failing.
     */
    val wordInsert: EntityInsertionAdapter<WordEntity> =
        object : EntityInsertionAdapter<WordEntity>(db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `WordEntity` (`wordId`,`sceneContentId`,`theoryFrameWordData`,`theoryFrame`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: WordEntity) {
                statement.bindLong(1, entity.wordId.toLong())
                statement.bindLong(2, entity.sceneContentId.toLong())
                statement.bindString(3, entity.theoryFrameWordData)
                statement.bindString(4, entity.theoryFrame)
            }
        }

    /**
     * The fourth column, `order`, is the value that loadTheories sorts by. It is quoted here for
     * the same keyword reason as in that query.
     */
    val theoryInsert: EntityInsertionAdapter<TheoryEntity> =
        object : EntityInsertionAdapter<TheoryEntity>(db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `TheoryEntity` (`theoryId`,`sceneContentId`,`sceneTheoryDb`,`order`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: TheoryEntity) {
                statement.bindLong(1, entity.theoryId.toLong())
                statement.bindLong(2, entity.sceneContentId.toLong())
                statement.bindString(3, entity.sceneTheoryDb)
                statement.bindLong(4, entity.order.toLong())
            }
        }

    /**
     * Each delete SQL has exactly one placeholder, which delete binds at index 1 with the id.
     */
    val deleteScene: SharedSQLiteStatement = deleteStatement("delete from scenecontententity where sceneId = ?")

    val deleteWords: SharedSQLiteStatement = deleteStatement("delete from wordentity where sceneContentId = ?")

    val deleteTheories: SharedSQLiteStatement = deleteStatement("delete from theoryentity where sceneContentId = ?")

    /**
     * acquire is given 0 arguments because this SQL has no placeholder.
     */
    override suspend fun getAllSceneContents(): List<SceneContentEntity> =
        read(RoomSQLiteQuery.acquire("select * from scenecontententity", 0), ::readSceneContents)

    /**
     * firstOrNull returns null when no row matches. When several rows match, only the first row in
     * cursor order is returned.
     */
    override suspend fun getSceneContentById(sceneId: Int): SceneContentEntity? =
        read(idQuery("select * from scenecontententity where sceneId = ?", sceneId), ::readSceneContents).firstOrNull()

    override suspend fun loadWords(sceneContentId: Int): List<WordEntity> =
        read(idQuery("select * from wordentity where sceneContentId = ?", sceneContentId), ::readWords)

    override suspend fun loadTheories(sceneContentId: Int): List<TheoryEntity> =
        read(idQuery("select * from theoryentity where sceneContentId = ? order by `order`", sceneContentId), ::readTheories)

    /**
     * The same lookup by theoryId is done through readTheories, which builds a list, and then only
     * its first element is kept.
     */
    override suspend fun getTheoryById(theoryId: Int): TheoryEntity? =
        read(idQuery("select * from theoryentity where theoryId = ?", theoryId), ::readTheories).firstOrNull()

    /**
     * All three inserts share one path and differ only in the adapter, so they replace rows in the
     * same way.
     */
    override suspend fun insertSceneContent(entity: SceneContentEntity) = insert(sceneInsert, entity)

    override suspend fun insertTheory(entity: TheoryEntity) = insert(theoryInsert, entity)

    override suspend fun insertWord(entity: WordEntity) = insert(wordInsert, entity)

    /**
     * All three deletes share one path and differ only in the prepared statement and the id bound
     * to it.
     */
    override suspend fun deleteSceneContent(sceneId: Int) = delete(deleteScene, sceneId)

    override suspend fun deleteWords(sceneContentId: Int) = delete(deleteWords, sceneContentId)

    override suspend fun deleteTheories(sceneContentId: Int) = delete(deleteTheories, sceneContentId)

    /**
     * SharedSQLiteStatement compiles the SQL once, and acquire and release then hand the same
     * statement out again for later calls.
     */
    private fun deleteStatement(sql: String): SharedSQLiteStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = sql
    }

    /**
     * acquire reserves one argument slot for the id. read releases the query back to Room's pool
     * once it is done.
     */
    private fun idQuery(sql: String, id: Int): RoomSQLiteQuery {
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindLong(1, id.toLong())
        return statement
    }

    /**
     * read owns the statement it is given. The finally block closes the cursor and releases the
     * statement even if the row reader throws. The CancellationSignal lets a cancelled coroutine
     * cancel the running query.
     */
    private suspend fun <T> read(statement: RoomSQLiteQuery, rows: (Cursor) -> List<T>): List<T> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                rows(cursor)
            } finally {
                cursor.close()
                statement.release()
            }
        })

    private suspend fun <T> insert(adapter: EntityInsertionAdapter<T>, entity: T) {
        // The write runs between beginTransaction and endTransaction. If adapter.insert throws,
        // setTransactionSuccessful is skipped, and endTransaction then rolls the transaction back,
        // so no partial row is kept.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                adapter.insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    private suspend fun delete(shared: SharedSQLiteStatement, id: Int) {
        CoroutinesRoom.execute(db, true, Callable {
            // The statement is acquired and bound before the outer try. The outer finally returns
            // it to the shared pool whether or not the transaction commits.
            val statement = shared.acquire()
            statement.bindLong(1, id.toLong())
            try {
                db.beginTransaction()
                try {
                    // executeUpdateDelete returns the number of rows deleted, but that count is
                    // discarded. Deleting an id that has no rows still commits.
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                shared.release(statement)
            }
        })
    }

    /**
     * Maps a Kotlin null to SQL NULL. Any other value is bound as a string.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Reads NULL back as a Kotlin null, the mirror of bindText, so nullable text survives the
     * round trip.
     */
    private fun text(cursor: Cursor, index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

    /**
     * Looks up each column index by name once, before the row loop. getColumnIndexOrThrow throws
     * if the result lacks a column, so a schema change fails here and not in the middle of a row.
     */
    private fun readSceneContents(cursor: Cursor): List<SceneContentEntity> {
        val sceneId = getColumnIndexOrThrow(cursor, "sceneId")
        val info = getColumnIndexOrThrow(cursor, "info")
        val summary = getColumnIndexOrThrow(cursor, "summary")
        val introduction = getColumnIndexOrThrow(cursor, "introduction")
        val welcome = getColumnIndexOrThrow(cursor, "welcome")
        val practice = getColumnIndexOrThrow(cursor, "practice")
        val motivation = getColumnIndexOrThrow(cursor, "motivation")
        val dialogue = getColumnIndexOrThrow(cursor, "dialogue")
        val version = getColumnIndexOrThrow(cursor, "sceneContentVersion")
        val shouldUpdate = getColumnIndexOrThrow(cursor, "shouldUpdateContent")
        // The list is sized to cursor.count so that it does not have to grow while rows are added.
        val result = ArrayList<SceneContentEntity>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(
                SceneContentEntity(
                    cursor.getInt(sceneId),
                    text(cursor, info),
                    text(cursor, summary),
                    text(cursor, introduction),
                    text(cursor, welcome),
                    text(cursor, practice),
                    text(cursor, motivation),
                    text(cursor, dialogue),
                    cursor.getInt(version),
                    // Any non-zero value reads as true, matching the 1 or 0 written on insert.
                    cursor.getInt(shouldUpdate) != 0,
                )
            )
        }
        return result
    }

    /**
     * The same name-then-loop pattern as readSceneContents, over the four word columns.
     */
    private fun readWords(cursor: Cursor): List<WordEntity> {
        val wordId = getColumnIndexOrThrow(cursor, "wordId")
        val sceneContentId = getColumnIndexOrThrow(cursor, "sceneContentId")
        val data = getColumnIndexOrThrow(cursor, "theoryFrameWordData")
        val frame = getColumnIndexOrThrow(cursor, "theoryFrame")
        val result = ArrayList<WordEntity>(cursor.count)
        while (cursor.moveToNext()) {
            // Both text columns are read with getString directly. There is no isNull check here,
            // unlike the nullable scene columns.
            result.add(WordEntity(cursor.getInt(wordId), cursor.getInt(sceneContentId), cursor.getString(data), cursor.getString(frame)))
        }
        return result
    }

    /**
     * Rows are added in cursor order. For loadTheories, that order is ascending `order`.
     */
    private fun readTheories(cursor: Cursor): List<TheoryEntity> {
        val theoryId = getColumnIndexOrThrow(cursor, "theoryId")
        val sceneContentId = getColumnIndexOrThrow(cursor, "sceneContentId")
        val data = getColumnIndexOrThrow(cursor, "sceneTheoryDb")
        val order = getColumnIndexOrThrow(cursor, "order")
        val result = ArrayList<TheoryEntity>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(TheoryEntity(cursor.getInt(theoryId), cursor.getInt(sceneContentId), cursor.getString(data), cursor.getInt(order)))
        }
        return result
    }
}
