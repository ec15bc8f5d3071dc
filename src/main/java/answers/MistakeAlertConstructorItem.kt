/*
 * Immutable value pairing a text with a listenable flag and an AnswerColor.
 */
package answers

data class MistakeAlertConstructorItem(
    val text: String,
    val listenable: Boolean,
    val color: AnswerColor,
)
