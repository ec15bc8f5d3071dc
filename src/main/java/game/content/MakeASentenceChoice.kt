package game.content

import answers.GameLinkedTheory

/**
 * Holds a choice value, its linked theory and a Boolean clue flag.
 */
data class MakeASentenceChoice(val gameLinkedTheory: List<GameLinkedTheory>, val value: String, val clue: Boolean)
