/*
 * Holds a list of left and right word pairs as one serializable record of linked choices.
 */
package app.db.useranswer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.DalleRioUserAnswerChoicesDb")
data class DalleRioUserAnswerChoicesDb(
    val choices: List<LinkWordChoiceDb>
)
