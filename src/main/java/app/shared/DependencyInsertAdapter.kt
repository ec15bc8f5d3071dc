package app.shared

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The insertion adapter MultiTask kind 0 keeps beside its database for the dependency table it
 * queries (work_spec_id, prerequisite_id); a row already there is kept.
 */
class DependencyInsertAdapter(val owner: Any, database: RoomDatabase?, val kind: Int) :
    EntityInsertionAdapter<Dependency>(database!!) {

    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Dependency) {
        statement.bindString(1, entity.workSpecId)
        statement.bindString(2, entity.prerequisiteId)
    }
}
