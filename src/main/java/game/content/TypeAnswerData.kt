package game.content

import answers.GameLinkedTheory

/**
 * Holds accepted answer strings, linked theory and an optional clue.
 */
data class TypeAnswerData(val gameLinkedTheory: List<GameLinkedTheory>, val value: List<String>, val clue: String?)
