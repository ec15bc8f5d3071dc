/*
 * Holds an optional clue, its expected answer and linked theory.
 */
package game.content

import answers.GameLinkedTheory

data class InsertWordsClue(val clue: String?, val expectedAnswer: String, val gameLinkedTheory: List<GameLinkedTheory>)
