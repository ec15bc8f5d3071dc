package app.typefast

/**
 * The transition a Type Fast screen plays: none, or the countdown before a round starts.
 */
enum class TransitionType {
    NO_ANIMATION,
    COUNTDOWN
}
