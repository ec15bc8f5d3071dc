/*
 * Wraps a TheoryExample with an int id as one ConstructorItem.
 */
package app.theory4

internal data class ExampleConstructorItem(val id: Int, val example: TheoryExample) :
    ConstructorItem()
