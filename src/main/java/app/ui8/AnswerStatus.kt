package app.ui8

/**
 * Where a typed answer stands: still being typed, or checked and found correct or wrong.
 */
enum class AnswerStatus {
    IN_PROGRESS,
    CORRECT,
    WRONG,
}
