package game.content

import answers.GameLinkedTheory

/**
 * Keeps the shown value apart from the correct one, plus linked theory.
 */
data class RemoveWordsChoice(val displayedValue: String, val correctValue: String, val linkedTheory: List<GameLinkedTheory>)
