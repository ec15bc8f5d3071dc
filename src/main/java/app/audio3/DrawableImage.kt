package app.audio3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn as a decorative image (no content description). */
@Composable
fun DrawableImage(modifier: Modifier, @DrawableRes resId: Int) {
    Image(painter = painterResource(resId), contentDescription = null, modifier = modifier)
}
