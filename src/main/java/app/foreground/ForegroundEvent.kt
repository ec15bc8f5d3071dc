package app.foreground

/**
 * A moment of the game the foreground host reacts to.
 */
sealed interface ForegroundEvent {
    /** A practice was finished. */
    object PracticeCompleted : ForegroundEvent
}
