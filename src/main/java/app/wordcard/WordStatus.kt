package app.wordcard

/**
 * How a word card is drawn: as it is, marked correct or marked wrong.
 */
enum class WordStatus {
    DEFAULT,
    CORRECT,
    WRONG
}
