/*
 * Calls cloudDecorations with the captured modifier and two flags, using the Composer passed as
 * the first argument to invoke.
 */
package app.ui5

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils.updateChangedFlags
import app.shared.ui.cloudDecorations

class ContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val p1: Boolean,
    @JvmField val p2: Boolean,
    @JvmField val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p: Any?, p2: Any?): Any? {
        // this.p2 is the captured field, not invoke's second parameter, which has the same name.
        val call: @Composable () -> Unit = { cloudDecorations(modifier, this.p1, this.p2) }
        // Throws ClassCastException if p is not a Composer.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(p as Composer, updateChangedFlags(this.flags or 1))
        return Unit
    }
}
