package app.visibility

/**
 * An event a practice frame sends on its practice subject, such as ReadyToCheck.
 */
abstract class GameEvent
