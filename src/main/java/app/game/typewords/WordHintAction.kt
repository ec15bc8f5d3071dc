package app.game.typewords

/**
 * Posted by a type-words hint when the player changed its text.
 */
object WordHintAction
