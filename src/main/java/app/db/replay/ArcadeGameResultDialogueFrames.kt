/*
 * Holds the result-screen dialogue as two nullable lists of dialogue frames, keyed default and
 * tutorial. It also keeps the list serializers that ArcadeGameResultDialogueFramesSerializer uses
 * for both keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDbSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class ArcadeGameResultDialogueFrames(
    /**
     * Represents the default frames.
     */
    @SerialName("default")
    val defaultFrame: List<DialogueDefaultFrameDataDb>?,

    /**
     * Represents the tutorial frames.
     */
    @SerialName("tutorial")
    val tutorialFrame: List<DialogueDefaultFrameDataDb>?,
) {
    // Used by the serializer; both elements are required, so both bits must be set in the mask.
    constructor(
        seen: Int,
        defaultFrame: List<DialogueDefaultFrameDataDb>?,
        tutorialFrame: List<DialogueDefaultFrameDataDb>?,
    ) : this(
        defaultFrame.also {
            // Runs while the first argument is evaluated, before the primary constructor, so a
            // missing key throws. For example, input with only default gives seen 1, which fails.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, ArcadeGameResultDialogueFramesSerializer.descriptor)
            }
        },
        tutorialFrame,
    )

    companion object {
        // Index 0 serves default and index 1 tutorial; the serializer adds nullability where it
        // needs it.
        val childSerializers =
            arrayOf(
                ListSerializer(DialogueDefaultFrameDataDbSerializer),
                ListSerializer(DialogueDefaultFrameDataDbSerializer),
            )
    }
}
