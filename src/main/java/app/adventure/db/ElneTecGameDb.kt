/*
 * Declares a serializable game record that pairs an id with an ordered list of item entries.
 */
package app.adventure.db

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name, not the Kotlin class name, is what the descriptor and any polymorphic
 * type key carry.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.ElneTecGameDb")
data class ElneTecGameDb(
    val id: Int,
    val mission: List<ElneTecGameItemDb>,
)
