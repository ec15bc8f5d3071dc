/*
 * Groups a sentence with the InsertWordsClue items belonging to it.
 */
package game.content

data class InsertWordsSentence(val sentence: String, val clues: List<InsertWordsClue>)
