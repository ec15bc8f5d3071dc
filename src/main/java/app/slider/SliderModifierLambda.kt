/*
 * Builds the interactive body of a slider, with one class acting as either BoxWithConstraints
 * content (mode 0) or a composed tap modifier (mode 1), as chosen by the secondary constructor.
 * Mode 0 turns the measured width into pixel bounds and keeps the thumb offset in remembered
 * state. It converts drag deltas into values for the change callback and hands gesture end to
 * SnapToNearestStepLambda. It then builds a mode 1 instance for taps and chains its modifier with
 * a draggable one. valueToPosition does the reverse mapping, from value to offset.
 */
package app.slider

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.max
import kotlin.math.min

// mode 0 — содержимое BoxWithConstraints ползунка, mode 1 — модификатор нажатия на дорожку
@Suppress("UNCHECKED_CAST")
class SliderModifierLambda private constructor(
    private val mode: Int,
    private val enabled: Boolean,
    private val value: Any,
    private val interactionSource: MutableInteractionSource,
    private val velocity: Float,
    private val wasOpaque: Boolean,
    private val pressPosition: Any,
    private val state: State<*>,
    private val translation: Any?
) : Function3<Any, Composer, Int, Any> {

    /**
     * Mode 0: value holds valueRange, velocity the slider value, pressPosition tickFractions,
     * state the change callback state, and translation onValueChangeFinished.
     */
    constructor(
        valueRange: ClosedFloatingPointRange<Float>,
        value: Float,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        wasOpaque: Boolean,
        onValueChangeState: State<(Float) -> Unit>,
        tickFractions: List<Float>,
        onValueChangeFinished: Function0<Unit>?
    ) : this(0, enabled, valueRange, interactionSource, value, wasOpaque, tickFractions, onValueChangeState, onValueChangeFinished)

    /**
     * Mode 1: value holds draggableState, velocity the width in pixels, wasOpaque the RTL flag,
     * pressPosition pressOffset, state rawOffset, and translation gestureEndAction.
     */
    constructor(
        widthPx: Float,
        draggableState: SliderState,
        interactionSource: MutableInteractionSource,
        pressOffset: MutableState<Float>,
        rawOffset: MutableState<Float>,
        gestureEndAction: State<(Float) -> Unit>,
        enabled: Boolean,
        isRtl: Boolean
    ) : this(1, enabled, draggableState, interactionSource, widthPx, isRtl, pressOffset, rawOffset, gestureEndAction)

    /**
     * Thumb travel runs from ThumbRadius to width minus ThumbRadius, in pixels, with maxPx never
     * negative and minPx never above maxPx. Width 300 and radius 10 give 10..290, while width 15
     * gives 5..5. rawOffset and pressOffset are remembered without keys, so they survive changes
     * to the bounds. The label box gets the value's clamped fraction of the range: range 0..100
     * and value 150 give 1.
     */
    private val boxContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        val valueRange = value as ClosedFloatingPointRange<Float>
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val widthPx = constraints.maxWidth.toFloat()
        val maxPx = FloatRef()
        val minPx = FloatRef()
        val density = LocalDensity.current
        maxPx.element = max(widthPx - with(density) { SliderKt.ThumbRadius.toPx() }, 0f)
        minPx.element = min(with(density) { SliderKt.ThumbRadius.toPx() }, maxPx.element)
        val scope = rememberCoroutineScope()
        val rawOffset = remember { mutableStateOf(valueToPosition(velocity, minPx, maxPx, valueRange)) }
        val pressOffset = remember { mutableStateOf(0f) }
        val onValueChangeState = state as State<(Float) -> Unit>
        val draggableState = remember(minPx.element, maxPx.element, valueRange) {
            // Rebuilt when the bounds or range change. Each delta moves rawOffset, which is itself
            // never clamped, and any pending tap offset from pressOffset is added in the same
            // step.
            SliderState { delta ->
                rawOffset.value = rawOffset.value + delta + pressOffset.value
                // Clearing the tap offset keeps it from being applied again on the next delta.
                pressOffset.value = 0f
                val offsetInTrack = rawOffset.value.coerceIn(minPx.element, maxPx.element)
                val trackWidth = maxPx.element - minPx.element
                // With minPx 10, maxPx 290 and rawOffset 150 the fraction is 140 / 280 = 0.5. A
                // zero-width track gives 0 instead of dividing by zero.
                val fraction = if (trackWidth == 0f) 0f else (offsetInTrack - minPx.element) / trackWidth
                // The callback is read from its State at each delta, so a newer callback is used
                // without rebuilding draggableState. Range 0..100 and fraction 0.5 report 50.
                onValueChangeState.value.invoke(lerp(valueRange.start, valueRange.endInclusive, fraction.coerceIn(0f, 1f)))
            }
        }
        val scaleToOffset = remember(valueRange, minPx.element, maxPx.element) {
            // dragStopped is keyed on gestureEndAction, which rememberUpdatedState keeps as the
            // same State object. So dragStopped is created once and still reads the latest snap
            // lambda.
            ScaleToOffsetLambda(valueRange, minPx, maxPx)
        }
        SliderKt.strokeWidth(scaleToOffset, valueRange, minPx.element..maxPx.element, rawOffset, velocity)
        val gestureEndAction = rememberUpdatedState<(Float) -> Unit>(
            SnapToNearestStepLambda(rawOffset, pressPosition as List<Float>, minPx, maxPx, scope, draggableState, translation as Function0<Unit>?)
        )
        val press = Modifier.composed(
            NoInspectorInfo,
            SliderModifierLambda(widthPx, draggableState, interactionSource, pressOffset, rawOffset, gestureEndAction, enabled, isRtl).tapFactory
        )
        val isDragging = draggableState.isDragging
        val dragStopped = remember(gestureEndAction) { DragStoppedRoutine(gestureEndAction) }
        val drag = Modifier.draggable(
            state = draggableState,
            orientation = Orientation.Horizontal,
            enabled = enabled,
            interactionSource = interactionSource,
            startDragImmediately = isDragging,
            onDragStopped = { dragVelocity -> dragStopped.run(this, dragVelocity) },
            reverseDirection = isRtl
        )
        val coerced = velocity.coerceIn(valueRange.start, valueRange.endInclusive)
        val start = valueRange.start
        val span = valueRange.endInclusive - start
        SliderKt.SliderLabelBox(
            (if (span == 0f) 0f else (coerced - start) / span).coerceIn(0f, 1f),
            maxPx.element - minPx.element,
            interactionSource,
            wasOpaque,
            press.then(drag)
        )
    }

    /**
     * Tap handling is attached only when enabled. pointerInput restarts its block when the slider
     * state, interaction source, width or direction changes.
     */
    private val tapFactory: @Composable Modifier.() -> Modifier = {
        if (enabled) {
            val scope = rememberCoroutineScope()
            val draggableState = value as SliderState
            val pressRoutine = TrackPressRoutine(
                wasOpaque,
                velocity,
                pressPosition as MutableState<Float>,
                state as State<Float>,
                scope,
                draggableState,
                translation as State<(Float) -> Unit>
            )
            pointerInput(draggableState, interactionSource, velocity, wasOpaque) { pressRoutine.run(this) }
        } else {
            // When disabled, the receiver is returned unchanged, so no tap handler is added.
            this
        }
    }

    /**
     * The stored lambda's receiver arrives as sliderModifier. It is a BoxWithConstraintsScope in
     * mode 0, which returns Unit, and a Modifier in mode 1, which returns the built modifier.
     */
    override fun invoke(sliderModifier: Any, composer: Composer, changed: Int): Any =
        when (mode) {
            0 -> (boxContent as Function3<Any, Composer, Int, Unit>).invoke(sliderModifier, composer, changed)
            else -> (tapFactory as Function3<Any, Composer, Int, Any>).invoke(sliderModifier, composer, changed)
        }

    companion object {
        /**
         * Maps a value to a pixel position between initPos and endPos by its clamped fraction of
         * the range. Range 0..100, value 25 and positions 10..290 give 80. Out-of-range values pin
         * to an end, and an empty range gives initPos.
         */
        @JvmStatic
        fun valueToPosition(
            value: Float,
            initPos: FloatRef,
            endPos: FloatRef,
            valueRange: ClosedFloatingPointRange<Float>
        ): Float {
            val range = valueRange.start
            val max = valueRange.endInclusive
            val valueRange2 = max - range
            val valueFraction = if (valueRange2 == 0.0f) 0.0f else (value - range) / valueRange2
            val valueFraction2 = valueFraction.coerceIn(0.0f, 1.0f)
            return lerp(initPos.element, endPos.element, valueFraction2)
        }
    }
}
