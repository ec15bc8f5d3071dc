/*
 * Runs one of a view holder's blocks, or saves its view state, with the variant choosing which.
 * Variant 0 returns the view's hierarchy state in a SparseArray. Variant 1 runs the release block
 * and then unregisters the save-state provider, 2 runs the reset block, and any other value runs
 * the update block, each returning Unit.
 */
package app.ui.game

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import kotlin.jvm.internal.Lambda

class ViewBlockLambda(
    @JvmField val holder: ViewFactoryHolder<View>,
    @JvmField val variant: Int,
) : Lambda<Any>(0), Function0<Any> {
    fun dispatchViewBlock() {
        val view = holder.typedView
        when (variant) {
            1 -> {
                holder.releaseBlock.invoke(view)
                holder.unregisterSaveStateProvider()
            }

            2 -> holder.resetBlock.invoke(view)
            else -> holder.updateBlock.invoke(view)
        }
    }

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val array = SparseArray<Parcelable>()
                holder.typedView.saveHierarchyState(array)
                array
            }

            // Values 1 to 3 and every other value take the same path here, and dispatchViewBlock
            // tells them apart.
            1, 2, 3 -> {
                dispatchViewBlock()
                Unit
            }

            else -> {
                dispatchViewBlock()
                Unit
            }
        }
    }
}
