package app.quiz.combo

/**
 * Which combo alert is shown: the one that closes a completed practice (the win text) or the one
 * shown inside a game after a run of right answers.
 */
enum class ComboAlertType {
    PRACTICE_COMPLETION,
    IN_GAME_COMBO,
}
