package app.practice

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.pronunciation.speech.StatusEmitJob
import fittedtext.FittedTextState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Shared callback; [branch] selects which of the captured actions runs.
 */
class DispatchLambda(
    private val first: Any?, private val branch: Int, private val second: Any?,
) : (Any?) -> Any? {

    fun onIndex(index: Int) {
        when (branch) {
            // The level goes out as a StatusEvent through the producer, on its own coroutine.
            else -> (first as CoroutineScope).launch { @Suppress("UNCHECKED_CAST") StatusEmitJob(second as ProducerScope<Any?>, index).invoke() }
        }
    }


    /**
     * Only the disposableEffect branches return a value; every other branch returns Unit, and any
     * branch not listed falls through to onPositioned.
     * Only kinds 16 and 20 are built here; the others stand unchanged in DispatchLambdaUnbuiltKinds.kt,
     * out of the build, and a kind not listed below does nothing.
     */
    override fun invoke(value: Any?): Any? {
        when (branch) {
            7, 14, 20        -> onIndex((value as Number).toInt())
            16, 17           -> onTextLayout(value as TextLayoutResult)
        }
        return Unit
    }


    fun onTextLayout(result: TextLayoutResult) {
        when (branch) {
            16   -> {
                if (result.hasVisualOverflow) {
                    // Shrink the text until it fits.
                    val fontSize = first as MutableState<Any?>
                    // Each overflowing layout scales the size by 0.9, e.g. 20 → 18 → 16.2.
                    fontSize.value = (fontSize.value as Number).toFloat() * 0.9f
                } else {
                    (second as FittedTextState).readyToDraw.value = true
                }
            }
        }
    }

}
