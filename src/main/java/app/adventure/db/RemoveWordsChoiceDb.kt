/*
 * One choice in a remove-words game; displayedValue and linkedTheory are written under the
 * snake_case keys displayed_value and linked_theory, while value keeps its name.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.RemoveWordsGameDb.RemoveWordsChoiceDb")
data class RemoveWordsChoiceDb(
  @SerialName("displayed_value")
  val displayedValue: String,
  val value: String,
  @SerialName("linked_theory")
  val linkedTheory: List<GameLinkedTheoryDb>
)
