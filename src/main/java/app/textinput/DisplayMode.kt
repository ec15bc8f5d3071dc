package app.textinput

/**
 * How an answer cell of the erudite game shows: as typed, or marked right or wrong by the check.
 */
enum class DisplayMode {
    DEFAULT,
    CORRECT,
    WRONG,
}
