/*
 * The event collector turns this action into a playAudioOrSpeak call, passing byLetter as isQuiz.
 */
package app.navigation.action

internal data class Dranefen(
    val text: String,
    val filePath: String?,
    val byLetter: Boolean,
) : NavigationAction()
