package app.ui.animation2

/**
 * How a clickable answer item is marked: at rest, or checked as correct or wrong.
 */
enum class PressState {
    DEFAULT,
    CORRECT,
    WRONG,
}
