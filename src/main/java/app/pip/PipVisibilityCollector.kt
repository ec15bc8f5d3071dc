package app.pip

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import gesture.PipDragHandler

/**
 * Detects drag gestures on the PiP overlay and forwards each drag to [PipDragHandler].
 */
internal class PipVisibilityCollector(private val isPip: Boolean, private val onChange: () -> Unit) : suspend (PointerInputScope) -> Unit {
    /**
     * Builds a new PipDragHandler each time this block runs, passing onChange and isPip through
     * unchanged.
     */
    override suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectDragGestures(onDrag = PipDragHandler(onChange, isPip))
    }
}
