package app.tutorial2

import app.tutorial.QuizMode
import app.tutorial.TutorialProgress
import kotlinx.coroutines.flow.StateFlow

/**
 * The player's tutorial step as the scene screens see it: read through the state flow of
 * [progress], moved on through [TutorialProgress.setTutorialState].
 */
class TutorialStateStore(val progress: TutorialProgress) {
    fun getStateFlow(): StateFlow<QuizMode> = progress.state

    /** Moves the player on to [step], as a scene does when it leaves a tutorial step. */
    fun complete(step: QuizMode) = progress.setTutorialState(step)
}
