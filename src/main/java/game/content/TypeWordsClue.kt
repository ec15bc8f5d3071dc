package game.content

import answers.GameLinkedTheory

/**
 * Holds a nullable clue, accepted answers, an answer length cap and linked theory.
 */
data class TypeWordsClue(val clue: String?, val expectedAnswer: List<String>, val maxLengthAnswer: Int, val gameLinkedTheory: List<GameLinkedTheory>)
