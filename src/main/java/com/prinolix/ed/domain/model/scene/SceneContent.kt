/*
 * Holds one scene's content for the selected language, with optional dialogue frames per stage,
 * theory and practice lists, and a derived first background path.
 */
package com.prinolix.ed.domain.model.scene

import androidx.annotation.Keep
import answers.AnswerListProvider
import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame
import com.prinolix.ed.domain.model.scene.frame.BaseTheoryFrame

@Keep
data class SceneContent(
    val sceneId: Int,
    val appSelectedLanguageName: String,
    val sceneDetails: BaseDialogueFrame?,
    val summary: BaseDialogueFrame?,
    val introduction: BaseDialogueFrame?,
    val theory: List<BaseTheoryFrame>?,
    val welcome: BaseDialogueFrame?,
    val practice: List<AnswerListProvider>?,
    val motivation: BaseDialogueFrame?,
    val dialogue: List<BaseDialogueFrame>?,
) {
    /**
     * Taken only from sceneDetails, so it is null whenever sceneDetails is null, whatever the
     * other frames hold.
     */
    val firstFrameBackground: String?
        get() = sceneDetails?.backgroundFilePath
}
