package app.millionaire

/**
 * How the millionaire frame shows after a check: not yet checked, right or wrong.
 */
enum class AnswerState {
    DEFAULT,
    CORRECT,
    WRONG,
}
