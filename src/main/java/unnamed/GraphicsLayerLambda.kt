package unnamed

import animation.f0_2
import e1.e0_2
import e1.e1_2
import e1.u0_2
import kotlin.jvm.internal.Lambda
import kotlin.math.absoluteValue
import pager.pageSpacing
import slides.slideSpacing

class GraphicsLayerLambda(
    val state: f0_2,
    val mult: Int,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun applyLayer(e0: e0_2) {
        when (kind) {
            0 -> {
                // offset is (j - mult) + k. A positive offset shrinks the layer linearly, so 0.3
                // gives scale 0.7 and an offset of 1 or more gives 0 or less.
                val pageDelta = state.j() - mult
                val offset = state.k() + pageDelta
                // pages behind the current one keep full size
                val scale = 1 - (if (offset < 0f) 0f else offset)
                val layer = e0 as u0_2
                layer.a(scale)
                layer.i(scale)
                layer.j(scale)
            }
            1 -> {
                val spacing = pageSpacing
                val value = (state.j() - mult + state.k()).absoluteValue
                // Clamping keeps 1 - lerpFactor within 0..1 for any page distance, so a distance
                // of 2.4 is treated the same as 1.
                val lerpFactor = value.coerceIn(0f, 1f)
                val layer = e0 as u0_2
                layer.i(b6.a_2.H(0.85f, 1.0f, 1 - lerpFactor))
                layer.j(b6.a_2.H(0.85f, 1.0f, 1 - lerpFactor))
                layer.a(b6.a_2.H(0.5f, 1.0f, 1 - lerpFactor))
                layer.t(e1_2.b)
                return
            }
            // Kinds 1, 2 and every other kind set the same values for the same state.
            2 -> {
                val value = (state.j() - mult + state.k()).absoluteValue
                val lerpFactor = value.coerceIn(0f, 1f)
                val layer = e0 as u0_2
                layer.i(b6.a_2.H(0.85f, 1.0f, 1 - lerpFactor))
                layer.j(b6.a_2.H(0.85f, 1.0f, 1 - lerpFactor))
                layer.a(b6.a_2.H(0.5f, 1.0f, 1 - lerpFactor))
                layer.t(e1_2.b)
                return
            }

            else -> {
                val spacing = slideSpacing
                val value = (state.j() - mult + state.k()).absoluteValue
                val lerpFactor = value.coerceIn(0f, 1f)
                val layer = e0 as u0_2
                layer.i(b6.a_2.H(0.85f, 1.0f, 1 - lerpFactor))
                layer.j(b6.a_2.H(0.85f, 1.0f, 1 - lerpFactor))
                layer.a(b6.a_2.H(0.5f, 1.0f, 1 - lerpFactor))
                layer.t(e1_2.b)
                return
            }
        }
    }

    override fun invoke(obj0: Any?) {
        applyLayer(obj0 as e0_2)
    }
}
