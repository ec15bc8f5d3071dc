package jaltalor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorEntity
import java.util.concurrent.Callable

/**
 * Runs a prepared final-quiz query and maps its rows to JaltaLorEntity. Kind 0 reads the first
 * row or null, kind 1 the whole list; the statement is released after the one run.
 */
class JaltaLorQuery(
    private val dao: JaltaLorDao,
    private val statement: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = query(dao.db, statement, false, null)
        try {
            val id = getColumnIndexOrThrow(cursor, "id")
            val seasonId = getColumnIndexOrThrow(cursor, "seasonId")
            val data = getColumnIndexOrThrow(cursor, "jaltaLorData")
            return when (kind) {
                0 -> if (cursor.moveToFirst()) {
                    JaltaLorEntity(cursor.getInt(id), cursor.getInt(seasonId), cursor.getString(data))
                } else {
                    null
                }
                else -> {
                    val rows = ArrayList<JaltaLorEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        rows.add(JaltaLorEntity(cursor.getInt(id), cursor.getInt(seasonId), cursor.getString(data)))
                    }
                    rows
                }
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
