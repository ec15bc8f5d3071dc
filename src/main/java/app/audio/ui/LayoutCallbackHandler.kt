package app.audio.ui

import androidx.compose.ui.layout.LayoutCoordinates
import app.sound.SoundPlayer
import sound.SoundEffect
import storage.filter.SoundVolumeCategory

/**
 * Callbacks for a [WordState].
 *
 * Kind 0 stores the target offset from the layout, kind 1 the start offset;
 * any other kind handles animation completion and plays the end sound.
 *
 * @property owner The [WordState] that receives callback data.
 * @property kind Determines how the callback updates [owner].
 */
class LayoutCallbackHandler(
    private val owner: WordState,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * For kinds 0 and 1, p1 must be LayoutCoordinates or the cast throws; other kinds ignore p1.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onLayoutChanged(p1 as LayoutCoordinates)
            1 -> onLayoutChanged(p1 as LayoutCoordinates)
            else -> {
                // The flag is cleared before playing, so repeated completion calls play the end
                // sound once per animation.
                if (owner.isAnimating) {
                    owner.isAnimating = false
                    SoundPlayer.updateVolume(
                        SoundEffect.LETTER_ANIM_END.id,
                        SoundVolumeCategory.BackgroundMusicVolume
                    )
                }
            }
        }
    }

    private fun onLayoutChanged(layout: LayoutCoordinates) {
        // Kind 1 lands in the else branch and writes startOffset.
        when (kind) {
            0 -> owner.targetOffset = androidx.compose.ui.layout.a_2.m(layout)
            else -> owner.startOffset = androidx.compose.ui.layout.a_2.m(layout)
        }
    }
}
