package app.quiz3

/**
 * Whose place evaluateResult ranks: the player (ordinal 0), the right counter (1) or the left
 * counter (2).
 */
enum class ResultKind {
    PLAYER,
    RIGHT,
    LEFT,
}
