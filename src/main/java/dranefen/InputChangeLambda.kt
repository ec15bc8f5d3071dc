/*
 * One-argument callback whose index picks the effect on SentenceViewModel. Index 0 sets the text.
 * Index 1 shows the hint on true, and on false clears the text and hides the hint. Any other index
 * stores the number as the selected index.
 */
package dranefen

import kotlin.jvm.internal.Lambda

class InputChangeLambda(private val viewModel: SentenceViewModel, private val index: Int) : Lambda<Any>(1),
    Function1<Any?, Any> {
    override fun invoke(it:Any?): Any {
        when (index) {
            0 -> {
                viewModel.textState.value = it as String
            }
            1 -> {
                if (it as Boolean) {
                    viewModel.showHintState.value = true
                } else {
                    viewModel.textState.value = ""
                    viewModel.showHintState.value = false
                }
            }
            else -> {
                viewModel.selectedIndexState.value = (it as Number).toInt()
            }
        }
        return Unit
    }
}
