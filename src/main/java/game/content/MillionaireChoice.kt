package game.content

import answers.GameLinkedTheory

/**
 * Holds a choice text with the theory entries linked to it.
 */
data class MillionaireChoice(val text: String, val gameLinkedTheory: List<GameLinkedTheory>)
