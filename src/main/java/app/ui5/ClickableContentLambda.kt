/*
 * Calls submitButton with the six values captured at construction, using the Composer passed as
 * the first argument to invoke.
 */
package app.ui5

import kotlin.jvm.internal.Lambda
import app.shared.ui.submitButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils.updateChangedFlags

class ClickableContentLambda(
    @JvmField val p1: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val onClick: () -> Unit,
    @JvmField val state: MutableState<*>,
    @JvmField val p2: Boolean,
    @JvmField val vis: Boolean,
    @JvmField val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p: Any?, p2: Any?): Any? {
        // this.p2 reads the captured field, because the bare name p2 here is the second parameter
        // of invoke.
        val call: @Composable () -> Unit = { submitButton(p1, modifier, onClick, state, this.p2, vis) }
        // p must be a Composer, or the cast throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(p as Composer, updateChangedFlags(flags or 1))
        return Unit
    }
}
