package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.Serializable

/**
 * The clue field has no default, so with the generated serializer its key must be present even
 * when the value is null.
 */
@Serializable
data class TypeAnswerDataDb(
    val linkedTheory: List<GameLinkedTheoryDb>,
    val value: List<String>,
    val clue: String?,
)
