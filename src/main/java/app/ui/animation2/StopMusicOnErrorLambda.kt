/*
 * Error callback that clears the item's animating flag and updates the LETTER_ANIM_END effect's
 * volume.
 */
package app.ui.animation2

import sound.SoundEffect
import app.sound.SoundPlayer

class StopMusicOnErrorLambda(
    private val item: ClickableState,
    private val kind: Int,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleError(throwable: Throwable) {
        // This guard means only the first call after a click has any effect.
        if (!item.isAnimating) return
        item.isAnimating = false
        SoundPlayer.updateSoundEffectVolume(SoundEffect.LETTER_ANIM_END.id)
    }
}
