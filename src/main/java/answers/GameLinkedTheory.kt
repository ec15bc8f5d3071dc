/*
 * Plain record of an integer type, integer id and optional theory title.
 */
package answers

data class GameLinkedTheory(
    val type: Int,
    val id: Int,
    val theoryTitle: String?
)
