/*
 * Writes one argument into the view model's state, depending on kind: 0 sets the input text, 1
 * turns vocalizing on or, given false, also clears the text, and any other kind sets the
 * highlighted index.
 */
package elvazo.vocab

import kotlin.jvm.internal.Lambda

/**
 * Updates the input state of [viewModel] from the argument, depending on [kind].
 */
internal class StateUpdateLambda(
    private val viewModel: SyleRelViewModel,
    private val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val theText = arg as String
                viewModel.text.value = theText
                Unit
            }

            1 -> {
                val startVocalizing = arg as Boolean
                if (startVocalizing) {
                    viewModel.isVocalizing.value = true
                } else {
                    viewModel.text.value = ""
                    viewModel.isVocalizing.value = false
                }
                Unit
            }

            else -> {
                // Any Number is accepted and truncated toward zero, so 2.7 becomes index 2.
                val position = (arg as Number).toInt()
                viewModel.highlightIndex.value = position
                Unit
            }
        }
    }
}
