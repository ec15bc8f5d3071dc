/*
 * Holds the current tutorial QuizMode in a StateFlow. It restores the mode at construction from a
 * stored integer. On every change it passes the mode's flag value to the FlagSetter, then
 * publishes the mode.
 */
package app.tutorial

import app.motion.FlagSetter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TutorialProgress(val tutorialSharedPreferencesRepository: FlagSetter) {
    val state = MutableStateFlow(QuizMode.INTRODUCTION)

    init {
         // The restored mode goes through the full setter, so its flags are applied at
         // construction too. A stored 14 or -1 falls to else and becomes COMPLETED_ALL.
         setTutorialState(
             when (tutorialSharedPreferencesRepository.target.preferences().getInt("tutorial state", 1)) {
                 0 -> QuizMode.UNKNOWN
                 1 -> QuizMode.INTRODUCTION
                 2 -> QuizMode.ADVENTURE
                 3 -> QuizMode.SCENE
                 4 -> QuizMode.THEORY
                 5 -> QuizMode.PRACTICE
                 6 -> QuizMode.DIALOGUE
                 7 -> QuizMode.COMPLETED_FIRST
                 8 -> QuizMode.QUIZ
                 9 -> QuizMode.FINAL_QUIZ
                 10 -> QuizMode.COMPLETED_ALL
                 11 -> QuizMode.QUIZ_HAND_INDICATOR
                 12 -> QuizMode.FINAL_QUIZ_HAND_INDICATOR
                 13 -> QuizMode.FINAL_QUIZ_POP_UP
                 else -> QuizMode.COMPLETED_ALL
            }
        )
    }

     fun setTutorialState(state: QuizMode) {
        tutorialSharedPreferencesRepository.setFlags(state.flagValue())
        // Flags are set before the flow updates, so collectors see the new mode only after
        // setFlags returns.
        this@TutorialProgress.state.update { state }
    }
}
