/*
 * Like ArcadeDialogueFrame, but each side holds a nullable list of frames.
 */
package arcade2

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame

data class ArcadeResultDialogueFrame(
    val tutorial: List<DefaultDialogueFrame>?,
    val defaultDialogueFrame: List<DefaultDialogueFrame>?
)
