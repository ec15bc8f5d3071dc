/*
 * Composes part of the profile screen for a ProfileScreenViewModel, choosing what to draw by
 * variant. Variant 0 stacks the profile header above the current profile frame and crossfades
 * whenever the frame changes. Every other variant draws the same uppercase, localized back label,
 * so variant 1, higher values and negative values all look identical.
 */
package app.profile.tasks

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinolix.ed.profile.ProfileScreenViewModel
import components.ProfileContent
import dimens.isSmallDevice
import dimens.responsiveDp
import dimens.responsiveSp
import header.ProfileHeaderContent
import localization.StringKey
import theme.Fonts
import app.ui3.ArcadeComposables

/**
 * Profile screen body or its back title, selected by [variant].
 */
class ProfileScreenContent(
    private val viewModel: ProfileScreenViewModel,
    private val variant: Int,
) {

    @Composable
    fun composeContent() {
        when (variant) {
            0 -> {
                // Children are spaced 16 dp apart and centred horizontally, with horizontal
                // padding scaled by responsiveDp.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(horizontal = responsiveDp(24f)),
                ) {
                    ProfileHeaderContent(viewModel = viewModel)
                    // The animation runs each time profileFrame.value changes to a different
                    // frame, fading out the old ProfileContent and fading in the new one.
                    Crossfade(
                        targetState = viewModel.profileFrame.value,
                        modifier = Modifier,
                        label = "Profile Frames Crossfade",
                    ) { frame ->
                        ProfileContent(frame = frame, viewModel = viewModel)
                    }
                }
            }
            1 -> {
                // The font is 28 on small devices and 35 otherwise, both scaled by responsiveSp,
                // and the padding is 30 by 6, scaled by responsiveDp.
                ArcadeComposables.StyledText(
                    text = viewModel.localizationService.get(StringKey.back).uppercase(),
                    modifier = Modifier.padding(horizontal = responsiveDp(30f), vertical = responsiveDp(6f)),
                    fontSize = if (isSmallDevice()) responsiveSp(28f) else responsiveSp(35f),
                    fontFamily = Fonts.primary,
                )
            }

            else ->{
                ArcadeComposables.StyledText(
                    text = viewModel.localizationService.get(StringKey.back).uppercase(),
                    modifier = Modifier.padding(horizontal = responsiveDp(30f), vertical = responsiveDp(6f)),
                    fontSize = if (isSmallDevice()) responsiveSp(28f) else responsiveSp(35f),
                    fontFamily = Fonts.primary,
                )
            }
        }

    }
}
