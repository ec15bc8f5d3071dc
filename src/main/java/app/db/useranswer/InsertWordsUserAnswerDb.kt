/*
 * Stores a list of answer strings; the property answer is written and read under the serialized
 * name answers.
 */
package app.db.useranswer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.InsertWordsUserAnswerSentenceDb.InsertWordsUserAnswerDb")
data class InsertWordsUserAnswerDb(
    @SerialName("answers")
    val answer: List<String>
)
