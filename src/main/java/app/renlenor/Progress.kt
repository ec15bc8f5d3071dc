package app.renlenor

/**
 * How a letter item is shown: not yet checked, checked right or checked wrong.
 */
enum class Progress {
    DEFAULT,
    CORRECT,
    WRONG,
}
