/*
 * One game entry: numeric id, title and an optional list of words.
 */
package arcade2

data class GameData(
    val id: Int,
    val title: String,
    val words: List<String>?
)
