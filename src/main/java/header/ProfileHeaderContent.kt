package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import avatar.AvatarContent
import com.prinolix.ed.R
import com.prinolix.ed.profile.ProfileScreenViewModel
import status.model.Status
import theme.Fonts

/**
 * The profile's header: the avatar and the name of the player's active status (nothing while no
 * status has been received).
 */
@Composable
fun ProfileHeaderContent(viewModel: ProfileScreenViewModel) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarContent(R.drawable.ic_prinolix_avatar, Modifier.size(64.dp))
        (viewModel.activeStatus as? Status)?.name?.name?.let { name ->
            Text(text = name, color = Color.White, fontSize = 22.sp, fontFamily = Fonts.primary)
        }
    }
}
