package app.subject

/**
 * How a choice shows after an answer: untouched, chosen and correct, or chosen and wrong.
 */
enum class ChoiceState {
    DEFAULT,
    CORRECT,
    WRONG,
}
