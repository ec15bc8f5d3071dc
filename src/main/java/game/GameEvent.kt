package game

/**
 * An event a frame of the Find Words game sends to its view model.
 */
abstract class GameEvent
