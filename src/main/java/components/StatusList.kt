/*
 * Shows the profile's current status, its name and motivation text, as a column that opens the
 * status page when tapped.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.tasks.ProfileActionLambda
import com.prinolix.ed.profile.ProfileScreenViewModel
import status.model.Status
import theme.Fonts

/**
 * The player's current status (name and motivation text). A tap opens the status page
 * (ProfileActionLambda 15).
 */
@Composable
fun StatusList(modifier: Modifier, viewModel: ProfileScreenViewModel) {
    // Nothing is drawn when currentStatus is null or is not a Status, because the function returns
    // before any layout.
    val status = viewModel.currentStatus as? Status ?: return
    Column(
        modifier = modifier.clickable { ProfileActionLambda(viewModel, 15).runAction() },
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A missing name or motivation text skips only its own line, and the column stays
        // clickable even with both missing.
        status.name?.name?.let { Text(it, color = Color.White, fontSize = 20.sp, fontFamily = Fonts.primary) }
        status.motivationText?.let { Text(it, color = Color.White, fontSize = 16.sp, fontFamily = Fonts.body) }
    }
}
