/*
 * When invoked with a Throwable or null, clears a pending click, so the call below runs once per
 * click, then passes the LETTER_ANIM_END id to SoundPlayer.updateSoundEffectVolume.
 */
package button

import app.sound.SoundPlayer
import sound.SoundEffect

internal class ClickSoundStopLambda(
    private val state: ButtonState,
    private val kind: Int,
): Function1<Throwable?, Unit> {
    override operator fun invoke(follow: Throwable?) {
        if (state.getClickPending()) {
            state.setClickPending(false)
            SoundPlayer.updateSoundEffectVolume(SoundEffect.LETTER_ANIM_END.id)
        }
    }
}
