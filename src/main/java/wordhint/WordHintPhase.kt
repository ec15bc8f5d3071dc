package wordhint

/**
 * Where a typed-word slot stands: still being filled, or checked right or wrong.
 */
enum class WordHintPhase {
    IN_PROGRESS,
    CORRECT,
    WRONG,
}
