package quizviews

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.scene.JaltaLorScene
import app.scene.state2.ActiveState2
import app.scene.state2.CompletedState
import app.scene.state2.LockedJaltaLorState
import app.scene.state2.ReplayState
import app.ui.scene2.SceneClickHandler
import mainscreen.stateWord
import quizitems.LessonItemClickHandler

/**
 * One scene of the final quiz: its title and state; an open scene (active, or still to play: ReplayState) takes a tap,
 * which hands the scene to the item's click callback (JaltaLorClickReference).
 */
@Composable
fun LessonItemView(item: LessonItemClickHandler) {
    val state by item.scene.sceneCompletion.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val onClick = item.onClick as (JaltaLorScene) -> Unit
    OutlinedButton(
        onClick = { SceneClickHandler(item.scene, onClick).onClick() },
        enabled = state is ActiveState2 || state is ReplayState,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(item.scene.sceneTitle, Modifier.weight(1f))
            // A played scene is done, whether or not the quiz was passed.
            Text(if (state is CompletedState) "Done" else stateWord(state is LockedJaltaLorState, false), style = MaterialTheme.typography.labelMedium)
        }
    }
}
