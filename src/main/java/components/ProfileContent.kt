package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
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
    when (frame) {
        ProfileActionType.Secondary -> LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) { ProfileListContent(viewModel, 4)(this) }

        ProfileActionType.Tertiary -> LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
        ) { ProfileListContent(viewModel, 3)(this) }

        else -> LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { ProfileListContent(viewModel, 1)(this) }
    }
}
