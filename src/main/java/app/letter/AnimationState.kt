package app.letter

/**
 * The animation a letter option shows; it starts at DEFAULT.
 */
enum class AnimationState {
    DEFAULT,
    CORRECT,
    WRONG,
}
