package app.shared.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui5.PulseAnimationCoroutine
import com.prinolix.ed.R

/**
 * White clouds drawn over the scene: a cloud at the top left when [left] is true and one at the
 * bottom right when [right] is true.
 */
@Composable
fun cloudDecorations(modifier: Modifier, left: Boolean, right: Boolean) {
    Canvas(modifier = modifier) {
        if (left) drawCloud(Offset(size.width * 0.2f, size.height * 0.15f), size.width * 0.3f)
        if (right) drawCloud(Offset(size.width * 0.8f, size.height * 0.85f), size.width * 0.3f)
    }
}

/** One cloud [width] wide centred on [center]: three overlapping puffs on a flat base. */
private fun DrawScope.drawCloud(center: Offset, width: Float) {
    val color = Color.White.copy(alpha = 0.9f)
    val puff = width / 4f
    drawCircle(color, puff, center + Offset(-puff, 0f))
    drawCircle(color, puff * 1.3f, center + Offset(0f, -puff * 0.4f))
    drawCircle(color, puff, center + Offset(puff, 0f))
    drawRoundRect(
        color,
        topLeft = center + Offset(-puff * 2f, 0f),
        size = Size(width, puff),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(puff / 2f),
    )
}

/**
 * The drawable [icon]; while [pulse] is true it grows to 107% twice, each time over
 * [duration] x 2.5 seconds (PulseAnimationCoroutine).
 */
@Composable
fun cloudIcon(pulse: Boolean, modifier: Modifier, icon: Int, duration: Float) {
    val scale = remember { Animatable(1f) }
    LaunchedEffect(pulse, block = PulseAnimationCoroutine(pulse, scale, duration, null))
    Image(painterResource(icon), null, modifier.scale(scale.value))
}

/**
 * The round submit button, shown only while [visible]: a play icon when [play] is true, a check
 * when only [checked] is true, otherwise the lock. Taps run [onClick] unless [busy] holds true.
 */
@Composable
fun submitButton(
    play: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    busy: MutableState<*>,
    checked: Boolean,
    visible: Boolean,
) {
    if (!visible) return
    val icon = if (play) R.drawable.ic_play else if (checked) R.drawable.ic_check else R.drawable.ic_lock
    Box(
        modifier = modifier
            .background(ColorPalette.highlight, CircleShape)
            .clickable(enabled = busy.value != true, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(painterResource(icon), "", Modifier.padding(12.dp).size(26.dp))
    }
}
