package pronunciation.ui

/**
 * How the pronunciation result is shown: as text or on the score wheel.
 */
enum class InputMode {
    TEXT,
    WHEEL,
}
