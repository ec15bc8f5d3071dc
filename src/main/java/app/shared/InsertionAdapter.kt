/*
 * Picks one INSERT OR REPLACE statement by kind for four status tables and binds an entity of the
 * matching type to it. Kinds other than 22, 23 and 24 use the status-name table. Optional columns
 * go through bindText and bindNumber, which bind SQL NULL for a missing value. Each table's key is
 * bound directly with bindLong, so it must be present.
 */
package app.shared

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinolix.ed.database.status.model.category.StatusCategoryEntity
import com.prinolix.ed.database.status.model.image.StatusImageEntity
import com.prinolix.ed.database.status.model.name.StatusNameEntity
import com.prinolix.ed.database.status.model.status.StatusEntity

/**
 * The insertion adapter the status DAOs keep beside their database; kind picks the table:
 * 22 status categories, 23 statuses, 24 status images, 25 status names. The statuses are stored
 * again on every sync, so a row already there is replaced.
 */
class InsertionAdapter(val owner: Any, database: RoomDatabase, val kind: Int) :
    EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String =
        when (kind) {
            22 -> "INSERT OR REPLACE INTO `StatusCategoryEntity` (`categoryId`,`name`,`color`) VALUES (?,?,?)"
            // The column order here is the bind order in the status branch, with nine
            // placeholders. The trigger and order columns are quoted in backticks because both are
            // SQL keywords.
            23 -> "INSERT OR REPLACE INTO `StatusEntity` (`statusId`,`categoryId`,`nameId`,`imageId`,`trigger`,`motivationText`,`order`,`profileDescription`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?)"
            24 -> "INSERT OR REPLACE INTO `StatusImageEntity` (`imageId`,`image`) VALUES (?,?)"
            else -> "INSERT OR REPLACE INTO `StatusNameEntity` (`nameId`,`name`) VALUES (?,?)"
        }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            22 -> {
                val category = entity as StatusCategoryEntity
                statement.bindLong(1, category.categoryId.toLong())
                bindText(statement, 2, category.name)
                bindText(statement, 3, category.color)
            }
            23 -> {
                val status = entity as StatusEntity
                statement.bindLong(1, status.statusId.toLong())
                // Nullable ids are widened with ?. so a missing one stays null and becomes SQL
                // NULL. For example, a null categoryId binds NULL at slot 2, while 3 binds 3.
                bindNumber(statement, 2, status.categoryId?.toLong())
                bindNumber(statement, 3, status.nameId?.toLong())
                bindNumber(statement, 4, status.imageId?.toLong())
                bindText(statement, 5, status.trigger)
                bindText(statement, 6, status.motivationText)
                bindNumber(statement, 7, status.order?.toLong())
                bindText(statement, 8, status.profileDescription)
                // isRemoved maps true to 1, false to 0 and null to NULL, so the column keeps all
                // three states.
                bindNumber(statement, 9, status.isRemoved?.let { if (it) 1L else 0L })
            }
            24 -> {
                val image = entity as StatusImageEntity
                statement.bindLong(1, image.imageId.toLong())
                bindText(statement, 2, image.image)
            }
            else -> {
                val name = entity as StatusNameEntity
                statement.bindLong(1, name.nameId.toLong())
                bindText(statement, 2, name.name)
            }
        }
    }

    /**
     * Used by every branch for optional strings, so a null is bound as NULL and never passed to
     * bindString.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Works like bindText for optional integers, including the boolean that has already been
     * encoded as 1 or 0.
     */
    private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }
}
