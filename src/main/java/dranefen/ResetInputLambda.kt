/*
 * No-argument callback: index 0 clears the text and hides the hint, and any other index returns
 * the number of sentence items, which is 2 as built.
 */
package dranefen

import kotlin.jvm.internal.Lambda

class ResetInputLambda(private val viewModel: SentenceViewModel, private val index: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                viewModel.textState.value = ""
                viewModel.showHintState.value = false
                Unit
            }
            else -> {
                viewModel.sentenceItems.size
            }
        }
    }
}
