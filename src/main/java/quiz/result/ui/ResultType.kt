package quiz.result.ui

/**
 * How a quiz ended; ResultContentLambda picks the result text from it.
 */
enum class ResultType {
    PERFECT_WIN,
    WIN,
    LOOSE,
}
