package app.events3

/** A request posted on [BackgroundEventSource.eventFlow] for the screen behind the content. */
sealed class BackgroundEvent
