/*
 * Describes a serializable typed-answer game record with an id, answer strings, and a mission and
 * options that may be null.
 */
package app.adventure.db

import gamedb.GameOptionsDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither mission nor options has a default value, so the serial descriptor marks neither as
 * optional.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.TypeAnswerGameDb")
data class TypeAnswerGameDb(
	val id: Int,
	val answer: List<String>,
	val mission: String?,
	val options: GameOptionsDb?,
)
