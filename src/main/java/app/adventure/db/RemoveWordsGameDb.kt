package app.adventure.db

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are required; choices use RemoveWordsChoiceDb's own keys.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.RemoveWordsGameDb")
data class RemoveWordsGameDb(
  val id: Int,
  val choices: List<RemoveWordsChoiceDb>,
  val additionalChoices: List<String>
)
