package app.probe

import ds.CoroutineScopeHolder
import kotlin.jvm.internal.o_2
import m0.j1_2

class FrameStateHolder(
    frame: QuizFrame
) : CoroutineScopeHolder() {
    /**
     * Starts from the constructor's frame, which is not kept as a property.
     */
    val frameState: j1_2 = o_2.E(frame)
}
