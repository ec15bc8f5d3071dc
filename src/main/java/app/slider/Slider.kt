/*
 * Draws a horizontal slider whose filled track and optional round thumb follow a value mapped into
 * a pixel span inset by thumbPadding at each end. Slider converts between user values and pixel
 * offsets and keeps the drag position in rawOffset. Drag deltas pass through SliderState into
 * onValueChange, and SliderDragEffect moves rawOffset to the passed value after each composition.
 * When steps is positive, a released drag animates to the nearest tick. SliderLayout then draws
 * the track with SliderThumb and, when showThumb is set, places the circle with SliderLabelBox at
 * the same fraction.
 */
package app.slider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A 100 ms tween used only for the snap-to-tick animation after a drag ends.
 */
val defaultSpec = TweenSpec<Float>(durationMillis = 100)
/**
 * Inset at each end of the track; the thumb diameter and the slider's minimum size are twice this
 * value.
 */
val thumbPadding = 6.dp

val gradientColors = listOf(
    Color(0xFFD1B0FF),
    Color(0xFF8860BF)
)
val strokeWidth = 2.dp
/**
 * Gradient stops for the filled track, given as fractions of the drawn width by
 * Brush.horizontalGradient.
 */
val colorStops = arrayOf(
    0f to Color(0xFFD3B3FF),
    0.02f to Color(0xFFD1B0FF),
    0.37f to Color(0xFFBD8DFF),
    0.55f to Color(0xFFB580FF),
    0.90f to Color(0xFF9368CF),
    1f to Color(0xFF8860BF),
)

val tickColor = Color(0xFFCBCBCB)
/**
 * Used as the stroke width of the filled track line.
 */
val tickRadius = strokeWidth


@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: ((() -> Unit))? = null,
    showThumb: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // A negative steps value fails here with IllegalArgumentException before anything is laid out.
    require(steps >= 0) { "steps should be >= 0" }

    // Lets the delta handler built once inside SliderState reach the latest onValueChange without
    // rebuilding the state.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    // Holds steps + 2 evenly spaced fractions including both ends, e.g. steps = 3 gives 0, 0.25,
    // 0.5, 0.75, 1; with no steps it stays empty, so a released drag is never snapped.
    val tickFractions = remember(steps) {
        if (steps == 0) emptyList() else List(steps + 2) { it.toFloat() / (steps + 1) }
    }

    val thumbWidth = thumbPadding * 2
    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)

    BoxWithConstraints(
        modifier = modifier
            .requiredSizeIn(minWidth = thumbWidth, minHeight = thumbWidth)
            .semantics {
                if (!enabled) disabled()
                // Accessibility targets are clamped into valueRange first; returning false when
                // the resolved value equals the current coerced value reports no change, otherwise
                // onValueChange and then onValueChangeFinished run.
                setProgress { targetValue ->
                    val target = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
                    // With steps, accessibility changes snap to the nearest tick value
                    val resolved = if (steps > 0) {
                        (0..steps + 1)
                            .map { lerp(valueRange.start, valueRange.endInclusive, it.toFloat() / (steps + 1)) }
                            .minByOrNull { abs(it - target) } ?: target
                    } else {
                        target
                    }
                    if (resolved == coercedValue) {
                        false
                    } else {
                        onValueChange(resolved)
                        onValueChangeFinished?.invoke()
                        true
                    }
                }
            }
            .progressSemantics(value, valueRange, steps)
            .focusable(enabled, interactionSource)
    ) {
        // The thumb center moves between thumbPx and width minus thumbPx, e.g. 300 px wide at 2x
        // density gives 12..288; maxPx floors at 0 and minPx never exceeds it, so a very narrow
        // slider collapses to one point.
        val widthPx = constraints.maxWidth.toFloat()
        val thumbPx = with(LocalDensity.current) { thumbPadding.toPx() }
        val maxPx = max(widthPx - thumbPx, 0f)
        val minPx = min(thumbPx, maxPx)

        // Maps a value to a pixel offset; a zero-width range maps everything to minPx. With 0..1
        // and 12..288, 0.5 gives 150.
        fun scaleToOffset(userValue: Float): Float {
            val span = valueRange.endInclusive - valueRange.start
            val fraction = if (span == 0f) 0f else (userValue - valueRange.start) / span
            return lerp(minPx, maxPx, fraction)
        }

        // Inverse of scaleToOffset, so 150 px maps back to 0.5; a collapsed pixel span returns
        // valueRange.start.
        fun scaleToUserValue(offset: Float): Float {
            val span = maxPx - minPx
            val fraction = if (span == 0f) 0f else (offset - minPx) / span
            return lerp(valueRange.start, valueRange.endInclusive, fraction)
        }

        // Thumb position in pixels, seeded once from value; afterwards only drags and
        // SliderDragEffect write it.
        val rawOffset = remember { mutableStateOf(scaleToOffset(value)) }
        // Rebuilt when the pixel bounds or range change, so each delta is clamped with current
        // limits before the converted value is reported.
        val draggableState = remember(minPx, maxPx, valueRange) {
            SliderState { delta ->
                rawOffset.value = (rawOffset.value + delta).coerceIn(minPx, maxPx)
                currentOnValueChange.value(scaleToUserValue(rawOffset.value))
            }
        }

        // Passes value as the fraction argument and scaleToOffset as the converter, so each
        // composition moves rawOffset to the pixel position of value when they differ.
        SliderDragEffect(::scaleToOffset, valueRange, minPx..maxPx, rawOffset, value)

        val span = valueRange.endInclusive - valueRange.start
        // The drawn fraction comes from value, not rawOffset, clamped to 0..1; a zero span draws
        // as 0.
        val fraction = if (span == 0f) {
            0f
        } else {
            ((value.coerceIn(valueRange.start, valueRange.endInclusive) - valueRange.start) / span).coerceIn(0f, 1f)
        }

        // Passes the track length maxPx - minPx as endFraction and showThumb as enabled; the
        // enabled parameter of Slider only governs dragging, focus and semantics.
        SliderLayout(
            fraction,
            maxPx - minPx,
            interactionSource,
            showThumb,
            Modifier.draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = enabled,
                interactionSource = interactionSource,
                onDragStopped = { velocity ->
                    val current = rawOffset.value
                    // Animate to the nearest tick when ticks are present
                    val target = tickFractions
                        .map { lerp(minPx, maxPx, it) }
                        .minByOrNull { abs(it - current) } ?: current
                    if (current != target) {
                        // Runs inside the slider's own drag, so each animation frame goes through
                        // the same delta handler and updates rawOffset and onValueChange; it
                        // suspends until the animation ends, so onValueChangeFinished fires after
                        // snapping. With steps = 1 and 12..288, release at 200 snaps to 150.
                        draggableState.drag {
                            // dragBy takes deltas, so the last animated position is kept to turn
                            // each absolute frame value into a difference.
                            var latestValue = current
                            Animatable(current).animateTo(target, defaultSpec, velocity) {
                                dragBy(this.value - latestValue)
                                latestValue = this.value
                            }
                        }
                    }
                    onValueChangeFinished?.invoke()
                }
            )
        )
    }
}

/**
 * Draws the round gradient thumb of diameter thumbSize, shifted right from the parent's start by
 * offset and centered vertically, and reports hover interactions to interactionSource.
 */
@Composable
fun SliderLabelBox(
    scope: BoxScope,
    modifier: Modifier,
    offset: Dp,
    interactionSource: MutableInteractionSource,
    thumbSize: Dp
) {
    Box(with(scope) { Modifier.padding(start = offset).align(Alignment.CenterStart) }) {
        val interactions = remember { mutableStateListOf<Interaction>() }
        Spacer(
            modifier
                .size(thumbSize, thumbSize)
                .indication(interactionSource, null)
                .hoverable(interactionSource)
                .shadow(strokeWidth, CircleShape)
                .background(Brush.linearGradient(gradientColors), CircleShape)
        )
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }
    }
}

/**
 * Draws one rounded line across an inset track, from fraction startPadding to fraction topPadding
 * of it; endPadding is the inset in pixels at both sides.
 */
@Composable
fun SliderThumb(
    modifier: Modifier,
    startPadding: Float,
    topPadding: Float,
    endPadding: Float
) {
    Canvas(modifier) {
        // The track runs from endPadding to width minus endPadding, matching minPx..maxPx in
        // Slider when the canvas is as wide as the slider; fraction 0.5 on a 300 px canvas with a
        // 12 px inset ends the line at 150.
        val trackStart = Offset(endPadding, center.y)
        val trackEnd = Offset(size.width - endPadding, center.y)
        drawLine(
            brush = Brush.horizontalGradient(*colorStops),
            start = lerp(trackStart, trackEnd, startPadding),
            end = lerp(trackStart, trackEnd, topPadding),
            strokeWidth = tickRadius.toPx(),
            cap = StrokeCap.Round
        )
    }
}


/**
 * Converts the fraction argument to an offset through onValueChange and writes it into valueState
 * when it differs from the current value by more than a tolerance.
 */
@Composable
fun SliderDragEffect(
    onValueChange: (Float) -> Float,
    range: ClosedFloatingPointRange<Float>,
    bounds: ClosedFloatingPointRange<Float>,
    valueState: State<Float>,
    fraction: Float
) {
    val onDrag = remember(
        range,
        bounds,
        valueState,
        fraction,
        onValueChange
    ) {
        {
            // Tolerance is one thousandth of range's span, e.g. 0.001 for 0..1, and is compared
            // directly with the offset difference.
            val error = (range.endInclusive - range.start) / 1000
            val newOffset = onValueChange(fraction)
            // Writes only while the current value lies inside bounds and only when the state is
            // actually a MutableState; a read-only State is left as is.
            if (abs(newOffset - valueState.value) > error && valueState.value in bounds && valueState is MutableState<Float>) {
                valueState.value = newOffset
            }
        }
    }
    // SideEffect runs after each successful composition, so the check repeats on every
    // recomposition.
    SideEffect(onDrag)
}


/**
 * Stacks the filled track and, when enabled, the circle; its start padding is startFraction of the
 * track length in dp, so with diameter twice thumbPadding its center lands where the line ends,
 * e.g. fraction 0.5 of 276 px starts it at 138 and centers it at 150.
 */
@Composable
fun SliderLayout(
    startFraction: Float,
    endFraction: Float,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val pixels = with(density) { thumbPadding.toPx() }
    // endFraction carries a pixel length here, converted to dp for the circle's padding.
    val pixels1 = with(density) { endFraction.toDp() }
    Box(modifier) {
        SliderThumb(Modifier.fillMaxSize().align(Alignment.Center), 0f, startFraction, pixels)
        if (enabled) {
            SliderLabelBox(this, Modifier, pixels1 * startFraction, interactionSource, thumbPadding * 2)
        }
    }
}
