package app.feedback

import k40.e0_2
import kotlin.jvm.internal.o_2
import m0.c1_2
import m0.j1_2

/**
 * Holds all state for the click feedback composable.
 */
class ClickFeedbackState(shouldPlayClickSound: c1_2, val key: String?, val subject: e0_2) {
    /**
     * 0f means unset. updateAnchor writes it once, on the first layout.
     */
    var anchorX: Float = 0f
    var pressed: Boolean = false
    var clickPending: Boolean = false
    val playClickSound: c1_2 = shouldPlayClickSound
    val pressOffset: j1_2 = o_2.E(d1.c_2(d1.c_2.b))
    var lastOffset: Long = d1.c_2.b
    /**
     * d1.c_2.b means unset. Case 0 of ClickSoundLambda replaces it with the first layout position.
     */
    var startOffset: Long = d1.c_2.b
    val pressedState: j1_2 = o_2.E(PressState.DEFAULT)
}
