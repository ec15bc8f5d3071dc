/*
 * Holds a list of answer strings, serialized under its own property name answers with no rename.
 */
package app.db.useranswer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.TypeWordsUserAnswerSentenceDb.TypeWordsUserAnswerDb")
data class TypeWordsUserAnswerDb(
    val answers: List<String>
)
