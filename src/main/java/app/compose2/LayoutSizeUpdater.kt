/*
 * Serves as a callback whose role is chosen by variant, and every role writes into the one shared
 * state. Variant 0 converts a packed width and height to pixels and stores them as a PixelSize.
 * Variant 1 wraps a function into a magnifier element whose size callback is a variant-0 updater
 * over the same density and state. Other variants measure placed coordinates and store a size or a
 * width.
 */
package app.compose2

import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.ui.layout.a_2
import app.compose0.FunctionAdapter
import app.compose4.LegacyMagnifierFactory
import app.compose4.MagnifierFactory
import app.compose4.MagnifierSupport
import app.compose4.ModernMagnifierFactory
import app.runtime.MutableValue
import app.ui.geometry.SizeValue
import app.ui.inspect.InspectionDefaults
import app.ui.layout.Density
import app.ui.layout.PackedOffset
import app.ui.layout.PixelSize
import app.ui.modifier.ModifierRoot
import app.ui.node.NodeCoordinates
import app.ui.pack.Packing
import kotlin.jvm.internal.o_2

class LayoutSizeUpdater(
    private val density: Density,
    private val state: MutableValue,
    private val variant: Int
) : (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? = when (variant) {
        0 -> {
            val packed = (obj as PackedOffset).packed
            // Width and height each pass through density.toPixels before Packing.pack joins them
            // into one value.
            val size = Packing.pack(
                density.toPixels(PackedOffset.widthOf(packed)),
                density.toPixels(PackedOffset.heightOf(packed))
            )
            state.value = PixelSize(size)
            Unit
        }
        1 -> {
            val function = obj as Function0<*>
            val modifier = ModifierRoot.DEFAULT
            val source = FunctionAdapter(function, 1)
            // Because this updater shares density and state, size reports from the magnifier end
            // up in the same state.
            val onSizeChanged = LayoutSizeUpdater(density, state, 0)
            if (!MagnifierSupport.isSupported()) {
                // Unsupported devices raise here before any element is built.
                throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
            }
            // API level 28 gets the legacy factory; any higher level gets the modern one.
            val factory: MagnifierFactory =
                if (Build.VERSION.SDK_INT == 28) LegacyMagnifierFactory else ModernMagnifierFactory
            val size = PackedOffset.UNSPECIFIED
            if (MagnifierSupport.isSupported()) {
                MagnifierElement(source, null, onSizeChanged, Float.NaN, true, size, Float.NaN, Float.NaN, true, factory)
            } else {
                o_2.A(modifier, InspectionDefaults.NONE, modifier)
            }
        }
        else -> {
            onPlaced(obj as NodeCoordinates)
            Unit
        }
    }

    fun onPlaced(lc: NodeCoordinates) {
        when (variant) {
            2 -> state.value = SizeValue.box(a_2.c(lc).size())
            5 -> {
                // Width sits in the upper 32 bits of the packed size, so a packed
                // 0x0000006400000032 gives 100 px before conversion to dp.
                val width = (lc.size() shr 32).toInt()
                state.value = density.toDp(width)
            }
            else -> {
                // Variants other than 2 and 5 store right minus left of the returned bounds.
                val bounds = a_2.c(lc)
                state.value = bounds.right - bounds.left
            }
        }
    }
}
