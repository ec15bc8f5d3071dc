package i1

/**
 * Base of the text styles that are compared by value: each subclass states its own equals and
 * hashCode over the fields it draws with.
 */
abstract class TextStyleBase {
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int
}
