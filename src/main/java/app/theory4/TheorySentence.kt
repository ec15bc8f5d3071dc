/*
 * Sentence with an id and a nullable list of untyped, nullable items.
 */
package app.theory4

data class TheorySentence(
    val id: Int,
    val items: List<Any?>?,
)
