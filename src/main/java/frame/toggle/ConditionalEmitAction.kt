/*
 * Callback that pushes an orientation, picked by caseIndex, into the holder's shared flow.
 */
package frame.toggle

class ConditionalEmitAction(
    private val owner: ToggleHolder,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Portrait goes out only while state is true; every other case emits landscape
                // unconditionally.
                if (owner.state.value) owner.callback.tryEmit(PortraitOrientation.INSTANCE)
            }
            else -> owner.callback.tryEmit(LandscapeOrientation.INSTANCE)
        }
    }
}
