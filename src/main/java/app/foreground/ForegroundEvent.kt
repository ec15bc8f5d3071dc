package app.foreground

/**
 * A moment of the game the foreground host reacts to.
 */
sealed interface ForegroundEvent {
    /** A practice was finished. */
    object PracticeCompleted : ForegroundEvent

    /** The last frame of a practice is being answered. */
    object LastTask : ForegroundEvent
}
