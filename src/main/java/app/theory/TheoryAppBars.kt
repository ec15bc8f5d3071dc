package app.theory

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import localization.LocalizationKey

/** The theory's bar over its frame: back to the frame before (none on the first frame). */
@Composable
fun AppBar(state: TheoryPresenter) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        if (state.currentFrameIndex() > 0) {
            OutlinedButton(onClick = { VisibilityToggleAction(state, 1)() }) {
                Text(state.localizationService.getString(LocalizationKey.back))
            }
        }
    }
}

/** The theory's bar under its frame: on to the next frame once it is unlocked (past the last one, the theory ends). */
@Composable
fun SecondaryAppBar(state: TheoryPresenter) {
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        Button(onClick = { VisibilityToggleAction(state, 2)() }, enabled = state.canNavigateForward(), modifier = Modifier.fillMaxWidth()) {
            Text(state.localizationService.getString(LocalizationKey.next))
        }
    }
}
