/*
 * Works as a snapshotFlow producer or as a navigation action, chosen by mode: 0 reads
 * isTransitioning, 1 steps back unless on frame 0, 2 steps forward when allowed, and any other
 * mode reads the frame index.
 */
package app.theory

class VisibilityToggleAction(private val state: TheoryPresenter, private val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when(mode) {
            0 -> state.isTransitioning.value
            // Modes 1 and 2 return Unit, because updateVisibility has no result.
            1 -> updateVisibility()
            2 -> updateVisibility()
            else -> state.currentFrameIndex()
        }
    }

    private fun updateVisibility() {
        when(mode) {
            1 -> {
                val isMandatory = state.currentFrameIndex() == 0
                if (!isMandatory) state.navigateFrame(forward = false)
            }
            else -> {
                // 2 case
                if (state.canNavigateForward()) state.navigateFrame(forward = true)
            }
        }
    }
}
