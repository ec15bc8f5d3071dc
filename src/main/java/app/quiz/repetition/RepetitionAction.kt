package app.quiz.repetition

/**
 * The buttons of the repetition popup.
 */
enum class RepetitionAction {
    RepeatTheory,
    RepeatPractice,
    Close,
}
