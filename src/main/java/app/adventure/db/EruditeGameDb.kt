/*
 * Serializable game record of an id, linked theory, an optional mission and an answer, stored
 * under the fixed serial name given below.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.EruditeGameDb")
data class EruditeGameDb(
  val id: Int,
  val linkedTheory: List<GameLinkedTheoryDb>,
  val mission: String?,
  val answer: String
)
