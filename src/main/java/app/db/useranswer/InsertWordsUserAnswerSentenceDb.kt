/*
 * Wraps a list of InsertWordsUserAnswerDb entries, serialized under the key sentences rather than
 * the property name insertWordsSentence.
 */
package app.db.useranswer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.InsertWordsUserAnswerSentenceDb")
data class InsertWordsUserAnswerSentenceDb(
    @SerialName("sentences")
    val insertWordsSentence: List<InsertWordsUserAnswerDb>
)
