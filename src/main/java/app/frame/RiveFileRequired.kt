/*
 * Layout info requesting a nullable Rive file, plus an animation-end callback.
 */
package app.frame

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame

data class RiveFileRequired(
    val riveData : DefaultDialogueFrame.RiveFile?,
    val onAnimEnd : () -> Unit,
) : LayoutInfo()
