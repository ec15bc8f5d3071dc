/*
 * Runs each BelroVioDao call as a Callable through CoroutinesRoom.execute: the two writes pass
 * true for its transaction flag and also open their own transaction around the statement, while
 * the read passes false and builds every row from a cursor. The insertion adapter and the shared
 * delete statement are fields, so every call on this instance reuses them, and each call hands
 * back what it acquired in a finally block.
 */
package vip

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.vip.model.BelroVioEntity
import java.util.concurrent.Callable

/**
 * BelroVioDao on the app's Room database: one insertion adapter and one delete statement, both
 * made once per instance.
 */
class BelroVioDaoImpl(val database: RoomDatabase) : BelroVioDao {

    val insertionAdapter: EntityInsertionAdapter<BelroVioEntity> =
        object : EntityInsertionAdapter<BelroVioEntity>(database) {
            // The column order here fixes the bind indexes used in bind, and OR REPLACE makes an
            // insert with an existing id overwrite that row, matching the interface's REPLACE
            // strategy.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BelroVioEntity` (`id`,`price`,`duration`,`name`) VALUES (?,?,?,?)"

            // Indexes are 1-based and follow the column list above; the Int fields are bound
            // through bindLong.
            override fun bind(statement: SupportSQLiteStatement, entity: BelroVioEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.price.toLong())
                statement.bindLong(3, entity.duration.toLong())
                statement.bindString(4, entity.name)
            }
        }

    /**
     * A SharedSQLiteStatement keeps one compiled delete for reuse, so each acquire must be paired
     * with a release.
     */
    val clearStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "delete from belrovioentity"
    }

    override suspend fun clearVipProducts() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = clearStatement.acquire()
            try {
                // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // Runs even when the transaction code throws, so the shared statement is always
                // handed back.
                clearStatement.release(statement)
            }
        })
    }

    override suspend fun insertBelroVio(entity: BelroVioEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getVipProducts(): List<BelroVioEntity> {
        val query = androidx.room.RoomSQLiteQuery.acquire("select * from belrovioentity", 0)
        return CoroutinesRoom.execute(database, false, android.os.CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                // Sized from the cursor's row count, so an empty table gives an empty list without
                // extra growth.
                val products = ArrayList<BelroVioEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    products.add(
                        BelroVioEntity(
                            id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                            price = cursor.getInt(cursor.getColumnIndexOrThrow("price")),
                            duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration")),
                            name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        )
                    )
                }
                products
            } finally {
                // Closing the cursor and releasing the query here also covers a row that fails to
                // convert.
                cursor.close()
                query.release()
            }
        })
    }
}
