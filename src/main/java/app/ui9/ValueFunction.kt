package app.ui9

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize


/**
 * Function1 over two value closures, chosen by [kind]:
 *
 * Kind 0 → looks up the sizes stored for the segment's initial and target
 *   states in [TransitionState.targetSizeMap] and asks the captured
 *   [SizeTransform] for an animation spec, falling back to a default spec.
 *   captured: owner (TransitionState), state (ContentScope)
 *
 * Other kinds → places [owner] (a [PlacedItem]) at zero offset, passing the
 *   float value of the captured [SizeSpec] (its z-index state).
 *   captured: owner (PlacedItem), state (SizeSpec)
 */
class ValueFunction(
    val owner: Any?,
    val kind: Int,
    val state: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val k = (p1 as Transition.Segment<*>)
                val transitionState = owner as TransitionState
                // A missing entry for a state gives a packed value of 0L (IntSize.Zero), so the size function
                // receives a zero size.
                val fromState = transitionState.targetSizeMap[k.initialState] as State<*>?
                val fromCoords = if (fromState != null) (fromState.value as IntSize) else IntSize.Zero
                val toState = transitionState.targetSizeMap[k.targetState] as State<*>?
                val toCoords = if (toState != null) (toState.value as IntSize) else IntSize.Zero
                val context = (state as ContentScope)
                val transform = context.sizeTransformState.value
                var spec: FiniteAnimationSpec<IntSize>? = null
                // The default spec is used when no transform is set or when the transform returns
                // null.
                if (transform != null) {
                    spec = transform.createAnimationSpec(
                        fromCoords,
                        toCoords,
                    )
                }
                spec ?: spring<IntSize>()
            }
            else -> {
                val placer = p1 as Placeable.PlacementScope
                // The alpha is read at placement time, so every placement pass sees its current
                // value.
                with(placer) { (owner as Placeable).place(0, 0, (state as SizeSpec).fractionState.floatValue) }
                Unit
            }
        }
}
