package quizscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.scene.sync.DelayedHideCoroutine
import app.scene.sync.QuizState
import localization.StringKeys
import quizviews.LessonItemView

/**
 * The final quiz as the scene carousel holds it (SceneScreenViewModel's popup state, JaltaLor): its content while
 * shown. In the tutorial's final-quiz popup step (the state's enabled) it hides after 5 s and calls its onTimeout
 * (DelayedHideCoroutine).
 */
@Composable
fun QuizResultScreen(state: QuizState) {
    val visible = remember(state) { mutableStateOf(true) }
    LaunchedEffect(state) { DelayedHideCoroutine(state, visible)(this) }
    if (visible.value) QuizResultContent(state)
}

/** The final quiz's title (see_result) and one item a scene of the quiz, in the quiz's order. */
@Composable
fun QuizResultContent(state: QuizState) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.localizationService.getString(StringKeys.see_result), style = MaterialTheme.typography.titleLarge)
        state.items.forEach { LessonItemView(it) }
    }
}
