/*
 * Holds a list of string values with linked theory entries and a clue that may be null.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * clue is nullable but has no default value, so its descriptor element is still not optional.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.TypeAnswerGameDb.TypeAnswerDataDb")
data class TypeAnswerDataDb(
    val linkedTheory: List<GameLinkedTheoryDb>,
    val value: List<String>,
    val clue: String?,
)
