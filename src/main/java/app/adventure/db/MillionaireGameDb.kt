package app.adventure.db

import gamedb.GameOptionsDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * mission has no default, so its key must appear in the input even when null.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.MillionaireGameDb")
data class MillionaireGameDb(
    val id: Int,
    val type: MillionaireGameType,
    val correctIndex: Int,
    val choices: List<String>,
    val mission: List<GameOptionsDb>?,
)
