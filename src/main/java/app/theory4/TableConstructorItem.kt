/*
 * Wraps a TheoryTable with an int id as one ConstructorItem.
 */
package app.theory4

data class TableConstructorItem(val id: Int,
                                val table: TheoryTable) : ConstructorItem()
