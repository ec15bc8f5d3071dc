/*
 * Draws a drawable resource as a circular, decorative image with no content description.
 */
package avatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource

/** The player's avatar picture, clipped to a circle. */
@Composable
fun AvatarContent(@DrawableRes imageRes: Int, modifier: Modifier = Modifier) {
    // The clip follows the caller's modifier, so a size or padding passed in decides the circle.
    Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
    )
}
