package game2

/**
 * An event the option rows of the game send to its view model.
 */
abstract class GameEvent
