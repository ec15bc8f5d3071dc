package app.adventure.db

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored kind of a Dalle-Rio game; the constants and the serial name are the ones
 * DalleRioGameDb's serializers write. Mirrors DalleRioGameType of the frames.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.DalleRioGameTypeDb")
enum class DalleRioGameTypeDb {
    ONLY_TEXT,
    SOUND_TO_TEXT,
}
