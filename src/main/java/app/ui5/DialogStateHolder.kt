package app.ui5

import quiz.ui.QuizCallbacks
import kotlin.jvm.internal.o_2
import app.scene.state2.LockedSceneState
import qc.z0_2

class DialogStateHolder(callback: QuizCallbacks) {
    val callback: Function1<*, *> = callback
    /**
     * Starts false until UiCallbackFunction with switchId 1 sets it.
     */
    val visibleState = o_2.E(false)
    val dataFlow = z0_2.q(LockedSceneState())
}
