package app.removewords

/**
 * An event sent by a word card of the Remove Words game.
 */
abstract class RemoveWordsClickEvent
