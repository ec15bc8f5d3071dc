/*
 * A single styled word: its text, an optional color, integer cursive, bold and underline values,
 * and a ListenableDb value. LongTextWordItemDbSerializer converts it.
 */
package belritec

import app.db.theory2.ListenableDb
import app.ui.common.EnumSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = LongTextWordItemDbSerializer::class)
data class LongTextWordItemDb(
    val value: String,
    val color: String?,
    val cursive: Int,
    val bold: Int,
    val listenable: ListenableDb,
    val underline: Int
) {
    companion object {
        /**
         * Only slot 4, for listenable, holds a serializer. The others stay null because the
         * string, nullable string and int fields are encoded directly.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, EnumSerializers.create(
                ListenableDb.values(),
                "com.prinolix.ed.database.adventure.scenecontent.model.theory.common.ListenableStatusDb"
            ), null)
    }
}
