package app.pip

import androidx.compose.ui.geometry.Offset

/**
 * Handles the math for PiP transformations.
 */
class PipDragAnimator(private val controller: PipController, private val isMinimized: Boolean) : (Offset, Offset, Float, Float) -> Unit {

    override operator fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // Handle Zoom
        controller.scale.value = (controller.scale.value * zoom).coerceIn(
            if (isMinimized) 0.25f else 0.5f, 1.0f
        )

        // Move by the pan, scaled by the current zoom
        val proposedX = controller.offset.value.x + pan.x * controller.scale.value
        val proposedY = controller.offset.value.y + pan.y * controller.scale.value

        // Keep vertically within bounds
        val buttonSize = controller.maxOffset - controller.minOffset
        // E.g. minOffset 10, maxOffset 110, containerHeight 1000 gives buttonSize 100, so Y stays
        // within [-50, 890].
        val validY = proposedY.coerceIn(
            -buttonSize * 0.5f, controller.containerHeight - buttonSize * 0.5f - controller.minOffset
        )

        // X is not clamped here; only Y is bounded.
        controller.offset.value = Offset(proposedX, validY)
    }
}
