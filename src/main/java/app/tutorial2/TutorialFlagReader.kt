package app.tutorial2

import app.tutorial.QuizMode
import app.tutorial.TutorialProgress
import kotlinx.coroutines.flow.StateFlow

/**
 * The tutorial step as the screens read and move it, through [progress]. [kind] records which
 * graph entry built it (the home screen has 1 and the graph's shared one, 0); both act alike.
 */
class TutorialFlagReader(val progress: TutorialProgress, val kind: Int) {
    fun getStateFlow(): StateFlow<QuizMode> = progress.state

    /** Moves the tutorial on to [step] (stored, then shown to the state's collectors). */
    fun complete(step: QuizMode) = progress.setTutorialState(step)

    /** True once the tutorial has gone past its practice step (the practice tutorial was shown). */
    fun isShown(): Boolean = progress.state.value.ordinal > QuizMode.PRACTICE.ordinal
}
