/*
 * Wraps a TheorySentence with an int id as one ConstructorItem.
 */
package app.theory4

internal data class SentenceConstructorItem(val id: Int, val sentence: TheorySentence) :
    ConstructorItem()
