/*
 * Renders a text practice task as a padded box stacking one styled text per element of the task's
 * text. Padding, text and border sizes come from getDeviceSize(), smaller for DeviceSize.SMALL and
 * larger for every other size.
 */
package app.practice.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.getDeviceSize
import app.device.DeviceSize
import app.text.StyledText
import app.theme.AlignmentKeys
import app.theme.AppFonts
import app.theme.ColorPalette

@Composable
fun Content(viewModel: TextPracticeState) =
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = when (getDeviceSize()) {
                    DeviceSize.SMALL -> 15f
                    else -> 18f
                }.dp
            )
            .padding(
                vertical = when (getDeviceSize()) {
                    DeviceSize.SMALL -> 7f
                    else -> 8f
                }.dp
            ),
        contentAlignment = AlignmentKeys.textContent
    ) {
        // A Column flows the entries one below another, and AlignmentKeys.textContent
        // places that Column inside the Box.
        Column {
        // Entries appear in list order; an empty text list leaves the Column empty.
        viewModel.task.text.forEach {
            StyledText(
                backgroundColor = ColorPalette.neutralGrayAlt,
                textSize = when (getDeviceSize()) {
                    DeviceSize.SMALL -> 15f
                    else -> 18f
                }.sp,
                borderSize = when (getDeviceSize()) {
                    DeviceSize.SMALL -> 16f
                    else -> 20f
                }.sp,
                modifier = Modifier,
                fontFamily = AppFonts.firaSansCondensedRegular,
                text = it
            )
        }
        }
    }
