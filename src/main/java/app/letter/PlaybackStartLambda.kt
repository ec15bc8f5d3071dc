/*
 * Callback whose branch 0 sets soundPlaying and emits an OnOptionItemClick for the state, while
 * any other branch returns the current visibilityState.
 */
package app.letter

import game2.OnOptionItemClick

class PlaybackStartLambda(
    val letterState: LetterState,
    val branch: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                letterState.soundPlaying = true
                letterState.subject.tryEmit(OnOptionItemClick(letterState))
                Unit
            }
            else -> letterState.visibilityState.value as OffsetResultBase
        }
    }
}
