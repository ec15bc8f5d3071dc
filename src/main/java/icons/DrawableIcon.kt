package icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/** Draws a drawable resource, tinted by colorFilter when one is given. */
@Composable
fun DrawableIcon(modifier: Modifier, @DrawableRes resId: Int, colorFilter: ColorFilter? = null) {
    Image(painter = painterResource(resId), contentDescription = null, modifier = modifier, colorFilter = colorFilter)
}
