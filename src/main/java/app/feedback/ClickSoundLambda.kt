/*
 * Handles two callbacks chosen by case. Case 0 takes layout coordinates and records their position
 * in the root, and any other case consumes a pending click by updating the volume of the
 * LETTER_ANIM_END sound effect.
 */
package app.feedback

import androidx.compose.ui.layout.positionInRoot
import app.sound.SoundPlayer
import kotlin.jvm.internal.Lambda
import sound.SoundEffect

/**
 * Function1 whose behaviour is chosen by [case].
 */
class ClickSoundLambda(
    val state: ClickFeedbackState,
    val case: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (case) {
            0 -> {
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                val position = coordinates.positionInRoot()
                state.lastOffset = position
                // startOffset keeps the first recorded position; if that position is Offset.Zero,
                // startOffset stays unset and the next call fills it.
                if (state.startOffset == androidx.compose.ui.geometry.Offset.Zero) {
                    state.startOffset = position
                }
                return Unit
            }
            else -> {
                if (state.clickPending) {
                    state.clickPending = false
                    SoundPlayer.updateSoundEffectVolume(SoundEffect.LETTER_ANIM_END.id)
                }
                return Unit
            }
        }
    }
}
