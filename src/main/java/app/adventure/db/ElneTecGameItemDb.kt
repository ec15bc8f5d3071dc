/*
 * Holds one sentence, its boolean value and the theory entries linked to it, as one serializable
 * item.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only linkedTheory is renamed, so its input key is linked_theory, and no field has a default, so
 * every key must be present.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.ElneTecGameDb.ElneTecGameItemDb")
data class ElneTecGameItemDb(
    val sentence: String,
    val value: Boolean,
    @SerialName("linked_theory")
    val linkedTheory: List<GameLinkedTheoryDb>,
)
