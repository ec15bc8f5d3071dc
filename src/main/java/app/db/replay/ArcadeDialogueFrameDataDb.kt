@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import app.dialogue3.DialogueDefaultFrameDataDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class ArcadeDialogueFrameDataDb(
    /**
     * Represents the default frame.
     */
    @SerialName("default")
    val defaultFrame: DialogueDefaultFrameDataDb?,

    /**
     * Represents the tutorial frame.
     */
    @SerialName("tutorial")
    val tutorialFrame: DialogueDefaultFrameDataDb?,
) {
    // Used by the serializer; both elements are required, so both bits must be set in the mask.
    constructor(
        seen: Int,
        defaultFrame: DialogueDefaultFrameDataDb?,
        tutorialFrame: DialogueDefaultFrameDataDb?,
    ) : this(
        defaultFrame.also {
            // 3 means both bits are set. For example, seen = 1 (tutorial absent) throws, while an
            // explicit null tutorial passes.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, ArcadeDialogueFrameDataDbSerializer.descriptor)
            }
        },
        tutorialFrame,
    )
}
