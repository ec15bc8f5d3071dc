package app.quiz3

/**
 * An event of the Type Fast round, sent from its views to its view model.
 */
sealed class TypeFastEvent
