package app.db.theory2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a stored theory word or sentence can be listened to; stored under the ListenableStatusDb name.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.theory.common.ListenableStatusDb")
enum class ListenableDb {
    NOT_LISTENABLE,
    LISTENABLE,
}
