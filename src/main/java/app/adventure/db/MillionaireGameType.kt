package app.adventure.db

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How the answers of a "Million" game are laid out; stored under the serial name that
 * MillionaireGameDb's child serializers name for it. Mirrors MillionaireType of the frames.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.MillionaireGameTypeDb")
enum class MillionaireGameType {
    GRID,
    COLUMN,
}
