/*
 * Groups TypeWordsUserAnswerDb entries into a list whose property sentence is serialized under the
 * key sentences.
 */
package app.db.useranswer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.TypeWordsUserAnswerSentenceDb")
data class TypeWordsUserAnswerSentenceDb(
    @SerialName("sentences")
    val sentence: List<TypeWordsUserAnswerDb>
)
