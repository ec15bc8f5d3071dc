/*
 * Holds a list of dialogue frames, each element serialized contextually at run time.
 */
package adventure.scene.model

import app.dialogue3.DialogueDefaultFrameDataDb
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class WelcomeModelDb(
    val frames: List<@Contextual DialogueDefaultFrameDataDb>,
)
