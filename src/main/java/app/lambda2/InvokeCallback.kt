package app.lambda2

import androidx.compose.ui.geometry.Offset

/** A tap callback over [block]: id 0 runs the block, whatever the tap position. */
class InvokeCallback(val block: () -> Unit, val id: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        when (id) {
            else -> block()
        }
    }
}
