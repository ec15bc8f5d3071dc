/*
 * Builds the row of controls under the dialogue pager and ties it to the view model. The arrows
 * move the PagerState through ScreenLaunchAction in a remembered coroutine scope, and taps on the
 * middle button go to DialogueActionHandler. A LaunchedEffect runs ObserveDialogueStateJob with
 * the view model and the same pulse Animatable that DialogueStatusContent draws.
 */
package app.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.audio3.DrawableImage
import app.dialogue.ui.DialogueActionHandler
import app.dialogue.ui.DialogueStatusContent
import app.dialogue.ui.DialogueViewModel
import app.dialogue.ui.ObserveDialogueStateJob
import app.scene6.ScreenLaunchAction
import com.prinolix.ed.R

/**
 * The pager's controls: back a frame, the record button (DialogueStatusContent, which pulses when
 * a recording has been scored) and on a frame. The arrows wait while a recording runs (isEnabled).
 */
@Composable
fun PagerSection(viewModel: DialogueViewModel, listState: PagerState) {
    val scope = rememberCoroutineScope()
    // Remembered so the pulse value outlives recompositions; it starts at 1f and is shared by the
    // status content and the observer job below.
    val pulseAnimatable = remember { Animatable(1f) }
    val enabled = viewModel.isEnabled.value
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back arrow is the same drawable turned 180 degrees, and it is disabled on the first
        // page (currentPage 0).
        DrawableImage(
            Modifier.size(adaptiveDp(32f)).rotate(180f)
                .clickable(enabled = enabled && listState.currentPage > 0, onClick = ScreenLaunchAction(scope, listState, 2)),
            R.drawable.ic_skip_arrow
        )
        Box(Modifier.clickable(onClick = DialogueActionHandler(viewModel, 1)::handleAction)) {
            DialogueStatusContent(viewModel.feedback.value, pulseAnimatable, 0)()
        }
        // Disabled on the last page: with 5 pages, currentPage 4 is not below pageCount - 1 = 4.
        DrawableImage(
            Modifier.size(adaptiveDp(32f))
                .clickable(enabled = enabled && listState.currentPage < listState.pageCount - 1, onClick = ScreenLaunchAction(scope, listState, 3)),
            R.drawable.ic_skip_arrow
        )
    }
    // Keyed on viewModel, so the observer restarts only for a new view model and is cancelled when
    // the section leaves the composition.
    LaunchedEffect(viewModel) { ObserveDialogueStateJob(viewModel, pulseAnimatable).observe(this) }
}
