package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Reveals [text] letter by letter: after [delayMillis] the letters appear over [durationMillis] in
 * [color]. The part not shown yet keeps its place, drawn transparent, so the layout never jumps.
 * A new [key] (or text) starts the reveal again.
 */
@Composable
fun animatedText(text: String, delayMillis: Int, durationMillis: Int, key: Any?, color: Color): AnnotatedString {
    val progress = remember(text, key) { Animatable(0f) }
    LaunchedEffect(text, key) { progress.animateTo(1f, tween(durationMillis, delayMillis, LinearEasing)) }
    val shown = (text.length * progress.value).toInt().coerceIn(0, text.length)
    return buildAnnotatedString {
        withStyle(SpanStyle(color = color)) { append(text.substring(0, shown)) }
        withStyle(SpanStyle(color = Color.Transparent)) { append(text.substring(shown)) }
    }
}
