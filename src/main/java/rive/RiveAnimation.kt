/*
 * Pairs an optional Rive file with its animation-end callback.
 */
package rive

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame

data class RiveAnimation(val riveFile: DefaultDialogueFrame.RiveFile?, val onAnimationEnd: () -> Unit)
