package game

/**
 * One screen of an arcade game: a dialogue, the board or the end menu. The view model shows one
 * at a time and moves on when the frame reports that it is done.
 */
abstract class GameFrame
