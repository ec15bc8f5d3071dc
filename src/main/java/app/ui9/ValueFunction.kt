package app.ui9

import l2.PackedOffset
import m0.ReadableState
import r1.PlacedItem
import r1.Placer
import v.AnimationSpec
import v.TransitionKey
import w6.AnimationSpecs

/**
 * Function1 over two value closures, chosen by [kind]:
 *
 * Kind 0 → looks up the sizes stored for the segment's initial and target
 *   states in [TransitionState.targetSizeMap] and asks the captured
 *   [SizeTransformSpec] for an animation spec, falling back to a default spec.
 *   captured: owner (TransitionState), state (ContentScope)
 *
 * Other kinds → places [owner] (a [PlacedItem]) at zero offset, passing the
 *   float value of the captured [FadeState].
 *   captured: owner (PlacedItem), state (FadeState)
 */
class ValueFunction(
    val owner: Any?,
    val kind: Int,
    val state: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val k = (p1 as TransitionKey)
                val transitionState = owner as TransitionState
                // A missing entry for a state gives a packed value of 0L, so the size function
                // receives a zero size.
                val fromState = transitionState.targetSizeMap[k.initialState()] as ReadableState<*>?
                val fromCoords = if (fromState != null) (fromState.value as PackedOffset).packedValue else 0L
                val toState = transitionState.targetSizeMap[k.targetState()] as ReadableState<*>?
                val toCoords = if (toState != null) (toState.value as PackedOffset).packedValue else 0L
                val context = (state as ContentScope)
                val transform = context.sizeTransformState.value as SizeTransformSpec?
                var spec: AnimationSpec? = null
                // The default spec is used when no transform is set or when the transform returns
                // null.
                if (transform != null) {
                    spec = transform.sizeSpec.invoke(
                        PackedOffset(fromCoords),
                        PackedOffset(toCoords),
                    ) as AnimationSpec?
                }
                spec ?: AnimationSpecs.defaultSpec(0f, null, 7)
            }
            else -> {
                p1 as Placer
                // The alpha is read at placement time, so every placement pass sees its current
                // value.
                Placer.place((owner as PlacedItem), 0, 0, (state as FadeState).alpha.floatValue())
                Unit
            }
        }
}
