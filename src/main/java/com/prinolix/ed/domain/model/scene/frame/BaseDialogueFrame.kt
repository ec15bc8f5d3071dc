/*
 * Sets the fields that every dialogue frame exposes, so choice frames and default frames can be
 * handled through one type.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import dialogue2.DialogueCharacter
import dialogue2.FrameType

@Keep
interface BaseDialogueFrame {
    val id: Int
    val characters: List<DialogueCharacter>?
    val backgroundUrl: String?
    val backgroundFilePath: String?
    val dialogueFrameSupertype: FrameType
    val isLocalized: Boolean
    val isEnglishScene: Boolean
}
