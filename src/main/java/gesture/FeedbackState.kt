package gesture

/**
 * The word-search board's answer feedback (WordSearchViewModel.mode): none, a found word, or a
 * wrong selection that runResultState clears again after 1500 ms.
 */
enum class FeedbackState {
    EMPTY,
    CORRECT,
    WRONG,
}
