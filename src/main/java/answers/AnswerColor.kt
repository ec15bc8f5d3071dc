package answers

/**
 * Color of a mistake alert text: green for a right part, red for a wrong one, purple for a neutral hint.
 */
enum class AnswerColor {
    GREEN,
    RED,
    PURPLE,
}
