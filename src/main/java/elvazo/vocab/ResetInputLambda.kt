package elvazo.vocab

import kotlin.jvm.internal.Lambda

/**
 * Resets the input of [viewModel] or returns its number of word grids, depending on [kind].
 */
internal class ResetInputLambda(
    private val viewModel: SyleRelViewModel,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Clears the text and stops vocalizing, the same as turning vocalizing off through
                // StateUpdateLambda.
                viewModel.text.value = ""
                viewModel.isVocalizing.value = false
                Unit
            }

            else -> {
                // Returns two, one grid per theme variant.
                viewModel.actions.size
            }
        }
    }
}
