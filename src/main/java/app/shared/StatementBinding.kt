package app.shared

import androidx.room.RoomDatabase

/**
 * The statement a [MultiTypeHolder] of a kind other than 3 keeps next to its database: the owning
 * holder, the database and the kind number it was made with.
 */
class StatementBinding(
    @JvmField val owner: Any?,
    @JvmField val database: RoomDatabase,
    @JvmField val kind: Int,
)
