package game.content

/**
 * Equal text with different gameLinkedTheory still makes two unequal items.
 */
data class DalleRioGameItem(val text: String, val gameLinkedTheory: List<String>)
