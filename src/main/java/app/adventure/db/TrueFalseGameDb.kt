package app.adventure.db

import app.gamedb.GameLinkedTheoryDb
import kotlinx.serialization.Serializable

@Serializable
data class TrueFalseGameDb(
	val id: Int,
	val correctIndex: Int,
	val choices: List<String>,
	val linkedTheory: List<GameLinkedTheoryDb>,
	val mission: TrueFalseMissionDb?,
	val answer: String
)
