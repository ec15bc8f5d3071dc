package adventure.scene.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a stored theory is shown: as a dialogue, as a single frame, or as cards.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.TheoryTypeDb")
enum class TheoryTypeDb {
    DIALOG,
    SINGLE_FRAME,
    CARDS,
}
