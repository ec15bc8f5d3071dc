package app.support.interop

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/**
 * Blurs the element while [isBlurred] is true (AppUtils.ScreenContent passes the scene's loading
 * state) and clears the blur when it turns false, animated like ComposeSupport.applyRequiredBlur
 * with its Dp state.
 */
fun Modifier.applyRequiredBlur(isBlurred: MutableState<Boolean>): Modifier = composed {
    val blurRadius by animateDpAsState(if (isBlurred.value) 10.dp else 0.dp, tween(durationMillis = 1500, delayMillis = 1000))
    blur(blurRadius)
}
