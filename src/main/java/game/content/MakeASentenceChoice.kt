package game.content

/**
 * Unlike most items here, gameLinkedTheory comes first, so positional constructor calls must
 * follow this order.
 */
data class MakeASentenceChoice(val gameLinkedTheory: List<String>, val value: String, val clue: Boolean)
