package game.content

/**
 * Groups a sentence with its TypeWordsClue items, and data equality compares both.
 */
data class TypeWordsSentence(val sentence: String, val clues: List<TypeWordsClue>)
