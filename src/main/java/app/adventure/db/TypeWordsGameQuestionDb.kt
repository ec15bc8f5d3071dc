/*
 * Plain serializable question whose answers use the contextual serializer registered at runtime
 * for TypeAnswerDataDb.
 */
package app.adventure.db

import gamedb.GameOptionsDb
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class TypeWordsGameQuestionDb(
    val id: Int,
    val answers: List<@Contextual TypeAnswerDataDb>,
    val text: String,
    val options: GameOptionsDb
)
