package app.sylerel

/**
 * Index 0 plays the word, index 1 plays its spelling,
 * any other index returns the current animation state.
 */

class SyleRelActionLambda(
    private val viewModel: SyleRelViewModel,
    private val index: Int
) : kotlin.jvm.functions.Function0<Any> {
    /**
     * Returns Any so one class covers both the play actions and the state read.
     */
    override fun invoke(): Any = when (this.index) {
        0 -> {
            viewModel.playWord(false)
        }
        1 -> {
            viewModel.playWord(true)
        }
        else -> viewModel.animationState.value
    }
}
