/*
 * Stores an incoming value in state and forwards it to onChange, with kind choosing numeric or
 * text handling.
 */
package ui.controls2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue as TextInputValue

class ValueChangeHandler(
    private val state: MutableState<Any>,
    private val onChange: (Any) -> Unit,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // Any Number is accepted: for example 2.7 is stored as 2.7f and forwarded
                // truncated to 2.
                val floatValue = (value as Number).toFloat()
                state.value = floatValue
                onChange(floatValue.toLong())
            }
            else -> {
                // Any kind other than 0 expects a TextFieldValue; other values fail this cast.
                val input = value as TextInputValue
                state.value = input
                onChange(input)
            }
        }
    }
}
