/*
 * Describes one serializable choice made of a text value, a clue flag and linked theory entries.
 */
package app.adventure.db

import gamedb.GameLinkedTheoryDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike ElneTecGameItemDb, linkedTheory keeps its property name as its key, and none of the three
 * fields has a default.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.MakeASentenceGameDb.MakeASentenceChoiceDb")
data class MakeASentenceChoiceDb(val linkedTheory: List<GameLinkedTheoryDb>,
                                 val value: String,
                                 val clue: Boolean)
