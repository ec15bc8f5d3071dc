package app.letter

import k40.e0_2
import m0.c1_2

class LetterState(
    shouldPlayClickSound: c1_2,
    val letter: String,
    val subject: e0_2
) {
    val visibilityState = kotlin.jvm.internal.o_2.E(ChapterCompletionStatus)
    val animationState = kotlin.jvm.internal.o_2.E(AnimationState.DEFAULT)
    /**
     * Offsets stay 0F until a non-zero bounds branch stores them.
     */
    var offsetX = 0F
    var offsetY = 0F
    var soundPlaying = false
}
