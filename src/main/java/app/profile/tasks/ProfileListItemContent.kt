/*
 * Draws single profile list entries and the avatar grid cell for a shared ProfileScreenViewModel,
 * with variant picking the entry. composeItem maps variants 0 to 2 to the privilege card, the
 * restore button and the certificate section, and sends any other value to the status list.
 * composeBlock ignores variant and is called on its own for the grid's last cell.
 */
package app.profile.tasks

import avatar.AvatarContent
import ui.subscription.PrivilegeCard
import com.prinolix.ed.R
import com.prinolix.ed.profile.ProfileScreenViewModel
import components.CertificateSection
import components.StatusList
import components.TextButton
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import localization.StringKey
import common.noRippleClickable as tappable

/**
 * Single items of the profile list and grid, selected by [variant].
 */
class ProfileListItemContent(
    private val viewModel: ProfileScreenViewModel,
    private val variant: Int,
) {

    @Composable
    fun composeItem(scope: LazyItemScope) {
        when (variant) {
            0 -> {
                PrivilegeCard(viewModel.searchState, true)
            }
            1 -> {
                // A tap calls restorePurchases on the viewModel, and the label is looked up
                // through localizationService each time this item is composed.
                TextButton(
                    text = viewModel.localizationService.get(StringKey.restore),
                    onClick = { viewModel.restorePurchases() },
                )
            }
            2 -> {
                CertificateSection(Modifier, viewModel)
            }

            else ->{
                StatusList(Modifier, viewModel)
            }
        }
    }

    /**
     * Avatar cell shown after the grid items.
     */
    @Composable
    fun composeBlock() {
        // The box draws a grey circular border around the avatar, and a tap runs
        // ProfileActionLambda with code 14 through the imported tappable modifier.
        Box(
            modifier = Modifier
                .padding(6.dp)
                .fillMaxSize()
                .border(2.dp, Color(0xFF7A7A7A), CircleShape)
                .tappable(onClick = { ProfileActionLambda(viewModel, 14).runAction() }),
            contentAlignment = Alignment.Center,
        ) {
            AvatarContent(R.drawable.ic_prinolix_avatar)
        }
    }
}
