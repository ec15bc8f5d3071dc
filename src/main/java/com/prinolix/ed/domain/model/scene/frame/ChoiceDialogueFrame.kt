/*
 * Holds a dialogue frame that branches: besides the shared BaseDialogueFrame fields, it carries
 * next, a nullable list of DialogueChoice entries, instead of one next frame id.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import dialogue2.DialogueCharacter
import dialogue2.DialogueChoice
import dialogue2.FrameType

@Keep
data class ChoiceDialogueFrame(
    override val id: Int,
    override val characters: List<DialogueCharacter>?,
    override val backgroundUrl: String?,
    override val backgroundFilePath: String?,
    override val dialogueFrameSupertype: FrameType,
    override val isLocalized: Boolean,
    override val isEnglishScene: Boolean,
    val next: List<DialogueChoice>?,
) : BaseDialogueFrame
