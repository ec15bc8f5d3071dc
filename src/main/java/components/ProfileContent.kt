/*
 * Draws the profile screen's pages. ProfileContent picks a page from the frame it is given and
 * builds it from the view model. Each button or switch hands a numbered action to
 * ProfileActionLambda, which runs it against that same view model. The list items come from
 * ProfileListContent, whose number picks what fills the page's lazy column or grid.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import app.profile.tasks.ProfileActionLambda
import localization.LocalizationKey
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.tasks.ProfileAction
import app.profile.tasks.ProfileActionType
import app.profile.tasks.ProfileListContent
import com.prinolix.ed.profile.ProfileScreenViewModel

/**
 * One page of the profile: the main list (privilege card, restore, certificates, status) for
 * Primary, the status names for Secondary and the status images for Tertiary.
 */
@Composable
fun ProfileContent(frame: ProfileAction, viewModel: ProfileScreenViewModel) {
    // The frame is compared by equality with the two ProfileActionType values, and any other frame
    // falls through to the main list in the else branch.
    when (frame) {
        ProfileActionType.Secondary -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The status page's own controls: back to the profile (ProfileActionLambda 20), the status images (22),
            // and the automatic status name (16) and image (13) switches.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { ProfileActionLambda(viewModel, 20).runAction() }) {
                    Text(viewModel.localizationService.getString(LocalizationKey.back))
                }
                // This label is a fixed literal, unlike the back label, which is looked up through
                // localizationService.
                Button(onClick = { ProfileActionLambda(viewModel, 22).runAction() }) { Text("Avatars") }
            }
            // The switch only shows the view model's current value and never changes it itself. A
            // toggle just runs action 16, so the switch moves only when the value it reads changes
            // afterwards.
            ProfileSwitch("Auto status name", viewModel.isAutoStatusNameEnabled.value) { ProfileActionLambda(viewModel, 16).runAction() }
            ProfileSwitch("Auto status image", viewModel.isAutoStatusImageEnabled.value) { ProfileActionLambda(viewModel, 13).runAction() }
            // ProfileListContent(viewModel, 4) returns a builder that is applied to this column's
            // LazyListScope, and the number 4 selects this page's list.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) { ProfileListContent(viewModel, 4)(this) }
        }

        ProfileActionType.Tertiary -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Back to the status names (ProfileActionLambda 17).
            Button(onClick = { ProfileActionLambda(viewModel, 17).runAction() }) {
                Text(viewModel.localizationService.getString(LocalizationKey.back))
            }
            // The grid has three fixed columns, which ProfileListContent(viewModel, 3) fills
            // through the grid scope in the same way as the column above.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth(),
            ) { ProfileListContent(viewModel, 3)(this) }
        }

        else -> LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { ProfileListContent(viewModel, 1)(this) }
    }
}

/**
 * The new checked value from the Switch is dropped, so onChange must flip the underlying state
 * itself for the row to change.
 */
@Composable
private fun ProfileSwitch(label: String, checked: Boolean, onChange: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the switch leaves, which pushes the switch to
        // the row's end.
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { onChange() })
    }
}
