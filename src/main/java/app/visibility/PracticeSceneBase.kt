/*
 * Base for practice scenes that keeps a Compose visibility state starting at VisibleAnimated. It
 * signals readiness by emitting ReadyToCheck on the shared practice flow, and subclasses build the
 * answer.
 */
package app.visibility

import androidx.compose.runtime.mutableStateOf
import answers.AnswerSource
import frame.BaseFrameState
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class PracticeSceneBase(
    val practiceSubject: MutableSharedFlow<Any>
) : BaseFrameState() {
    val lazyState = mutableStateOf<VisibilityState>(VisibleAnimated())
    abstract fun createFrame(timer: Boolean): AnswerSource
    fun sendEvent(timer: Boolean) {
        practiceSubject.tryEmit(ReadyToCheck(timer))
    }
}
