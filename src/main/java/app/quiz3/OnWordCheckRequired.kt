/*
 * Carries whether a typed word was right, along with the word, for correctAnswer to handle.
 */
package app.quiz3

data class OnWordCheckRequired(val answer: Boolean, val word: String) : TypeFastEvent()
