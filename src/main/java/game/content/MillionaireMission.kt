package game.content

/**
 * Holds a sentence plus an optional clue, which may be null.
 */
data class MillionaireMission(val sentence: String, val clue: String?)
