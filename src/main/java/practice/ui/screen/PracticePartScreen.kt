package practiceui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.quiz.frames.PracticeViewModel

/**
 * The practice part of a scene (the scene display draws it for the practice presenter): its current game,
 * check/next, the mistake alert and the round's end.
 */
@Composable
fun PracticePartScreen(viewModel: PracticeViewModel) {
    Box(Modifier.fillMaxSize())
}
