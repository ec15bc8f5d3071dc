/*
 * Holds a choice's text and its linked theory list, encoded by MillionaireChoiceItemDbSerializer.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.Serializable

@Serializable(with = MillionaireChoiceItemDbSerializer::class)
data class MillionaireChoiceItemDb(
    val text: String,
    val linkedTheory: List<GameLinkedTheoryDb>,
)
