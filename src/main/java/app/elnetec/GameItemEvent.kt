package app.elnetec

/**
 * An event sent from the items of an ElneTec (insert symbols) frame to the frame.
 */
sealed class GameItemEvent
