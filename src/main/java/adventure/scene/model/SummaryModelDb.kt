/*
 * Holds a single dialogue frame, whose serializer is resolved contextually at run time.
 */
package adventure.scene.model

import app.dialogue3.DialogueDefaultFrameDataDb
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class SummaryModelDb(
    @Contextual
    val frame: DialogueDefaultFrameDataDb,
)
