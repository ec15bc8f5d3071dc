package game.sentence

/**
 * What a sentence game item posts to the game when it is clicked.
 */
sealed class GameSentenceEvent
