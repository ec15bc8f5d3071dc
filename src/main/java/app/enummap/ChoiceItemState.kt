package app.enummap

/**
 * How a true/false choice shows: untouched, picked by the player, or marked after the check.
 */
enum class ChoiceItemState {
    DEFAULT,
    CLICKED,
    CORRECT,
    WRONG,
}
