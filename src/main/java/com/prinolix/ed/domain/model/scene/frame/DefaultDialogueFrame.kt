/*
 * Holds a dialogue frame with both localized and English text, an optional Rive animation, an
 * optional audio file path and a nullable nextFrameId instead of choices.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import dialogue2.DialogueCharacter
import dialogue2.FrameType
import dialogue2.SegmentType

@Keep
data class DefaultDialogueFrame(
    override val id: Int,
    override val characters: List<DialogueCharacter>?,
    override val backgroundUrl: String?,
    override val backgroundFilePath: String?,
    override val dialogueFrameSupertype: FrameType,
    override val isLocalized: Boolean,
    override val isEnglishScene: Boolean,
    val riveData: RiveFile?,
    val dialogueType: SegmentType,
    val nextFrameId: Int?,
    val localizedText: String,
    val englishText: String,
    val audioDataFilePath: String?,
) : BaseDialogueFrame {
    /**
     * True only when a NOTIFICATION segment sits in a frame whose supertype is DIALOGUE; any other
     * pairing hides the title.
     */
    fun shouldShowTitle(): Boolean =
        dialogueType == SegmentType.NOTIFICATION && dialogueFrameSupertype == FrameType.DIALOGUE

    @Keep
    data class RiveFile(
        val riveFilePath: String,
        val artBoardName: String,
    )
}
