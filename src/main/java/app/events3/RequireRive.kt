/*
 * Background event pairing an optional RiveFile with the onAnimationEnd callback.
 */
package app.events3

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame

data class RequireRive(
    val riveFile: DefaultDialogueFrame.RiveFile?,
    val onAnimationEnd: () -> Unit,
) : BackgroundEvent()
