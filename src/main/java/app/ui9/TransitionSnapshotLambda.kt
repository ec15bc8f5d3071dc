package app.ui9

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

/**
 * The value a snapshot flow watches on an enter/exit [transition]. Kind 0: whether the exit has
 * finished, that is both the current and the target state are PostExit.
 */
class TransitionSnapshotLambda(val transition: Transition<EnterExitState>, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        else -> transition.currentState == EnterExitState.PostExit &&
            transition.targetState == EnterExitState.PostExit
    }
}
