/*
 * Draws the expand icon for a long-text task: the book image for variant 0 and the video image for
 * any other variant, both with an empty content description.
 */
package app.longtext

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.getDeviceSize
import app.device.DeviceSize
import app.ui.Alignments
import com.prinolix.ed.R

internal class ExpandIconContent(
    private val variant: Int,
 ) {

    @Composable
    fun content() {
        val deviceSize = getDeviceSize()

        // Small devices get 32 dp, and every other DeviceSize gets 40 dp.
        val iconSize = when (deviceSize) {
            DeviceSize.SMALL -> 32.dp
            else -> 40.dp
        }

        // Both branches below use this one modifier, built from IconAlignment and iconSize, so
        // they get identical layout settings.
        val modifier = e_2.l(b_2.a.b(Modifier, Alignments.IconAlignment), iconSize)

        if (variant == 0) {
            Image(
                painter = painterResource(R.drawable.ic_book),
                contentDescription = "",
                modifier = modifier,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_video_open),
                contentDescription = "",
                modifier = modifier,
            )
        }
    }

}
