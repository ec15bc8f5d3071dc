/*
 * Pairs left and right strings as one link; neither has a default, so decoding fails if either is
 * missing.
 */
package app.db.useranswer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb.DalleRioUserAnswerChoicesDb.LinkWordChoiceDb")
data class LinkWordChoiceDb(
    val left: String,
    val right: String
)
