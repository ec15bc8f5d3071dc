package app.frame

/** Sent by a dialogue to its scene: the player has finished the dialogue's frames. */
sealed class ExperienceEvent {
    object FinishedFrames : ExperienceEvent()
}
