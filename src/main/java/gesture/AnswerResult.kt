package gesture

/**
 * The line style of a word-search cell (ScreenState.status, WordSearchViewModel.lineStyle): the
 * style that marks a word found along the diagonal, or the resting style a cell starts with.
 * AnswerFlowCollector picks its pulses by this position.
 */
enum class AnswerResult {
    DIAGONALY,
    COMPLETED,
}
