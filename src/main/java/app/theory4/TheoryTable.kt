/*
 * Table with an id and a nullable list of untyped, nullable rows.
 */
package app.theory4

data class TheoryTable(
    val id: Int,
    val tableRows: List<Any?>?,
)
