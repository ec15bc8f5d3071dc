/*
 * Quiz dialog state: the chapter, the click callback and an observable Compose flag for whether
 * the dialog shows.
 */
package quizscreen

import androidx.compose.runtime.mutableStateOf
import app.catalog.QuizChapter

class QuizDialogueState(val experienceDomain: QuizChapter?, val onQuizClick: (Int, Int) -> Unit) {

  val showDialog = mutableStateOf(false)
}
