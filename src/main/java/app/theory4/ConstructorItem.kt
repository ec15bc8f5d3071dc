package app.theory4

/**
 * One content entry of a theory frame built from its content order: an icon, a sentence, a table
 * or an example. Sealed, so a `when` over the entries needs no else branch.
 */
sealed class ConstructorItem
