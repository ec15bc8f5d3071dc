package app.scene.state3

import app.tutorial.QuizMode

// strategy 0 toggles theory, 1 toggles practice, any other value toggles dialogue
class ModeTransitionAction(private val stateHandler: SceneModeState, private val strategy: Int) :
    () -> Unit {

    override fun invoke() {
        // Each strategy passes a handler whose routing matches its own mode: theory 2, practice 1,
        // dialogue 0.
        when (strategy) {
            0 -> {
                // The toggle runs only when neither other mode is active.
                if (stateHandler.quizMode.value != QuizMode.DIALOGUE && stateHandler.quizMode.value != QuizMode.PRACTICE) {
                    stateHandler.theoryToggle(ModeFlagHandler(stateHandler, 2))
                }
            }
            1 -> {
                if (stateHandler.quizMode.value != QuizMode.DIALOGUE && stateHandler.quizMode.value != QuizMode.THEORY) {
                    stateHandler.practiceToggle(ModeFlagHandler(stateHandler, 1))
                }
            }
            else -> {
                if (stateHandler.quizMode.value != QuizMode.PRACTICE && stateHandler.quizMode.value != QuizMode.THEORY) {
                    stateHandler.dialogueToggle(ModeFlagHandler(stateHandler, 0))
                }
            }
        }
    }
}
