package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.tasks.ProfileActionLambda
import avatar.AvatarContent
import com.prinolix.ed.R
import com.prinolix.ed.profile.ProfileScreenViewModel
import localization.LocalizationKey
import status.model.Status
import theme.Fonts

/**
 * The profile's header: the avatar and the name of the player's active status (nothing while no
 * status has been received), then the account's buttons: the Google sign-in (ProfileActionLambda 19, off while
 * the profile is busy) and log-out (18, whose confirmation leads on to the account's deletion).
 */
@Composable
fun ProfileHeaderContent(viewModel: ProfileScreenViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AvatarContent(R.drawable.ic_prinolix_avatar, Modifier.size(64.dp))
            (viewModel.activeStatus as? Status)?.name?.name?.let { name ->
                Text(text = name, color = Color.White, fontSize = 22.sp, fontFamily = Fonts.primary)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { ProfileActionLambda(viewModel, 19).runAction() }, enabled = !viewModel.isLoading.value) {
                Text(viewModel.localizationService.getString(LocalizationKey.sign_in))
            }
            Button(onClick = { ProfileActionLambda(viewModel, 18).runAction() }) {
                Text(viewModel.localizationService.getString(LocalizationKey.log_out))
            }
        }
    }
}
