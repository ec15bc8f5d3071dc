/*
 * Calls cloudIcon with the captured flag, modifier, Int and Float, inside the Composer passed as
 * the first argument to invoke.
 */
package app.ui5

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils.updateChangedFlags
import app.shared.ui.cloudIcon

class ParamContentLambda(
    @JvmField val p1: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val p2: Int,
    @JvmField val p3: Float,
    @JvmField val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p: Any?, p2: Any?): Any? {
        // this.p2 picks the captured Int field over invoke's second parameter, which shares the
        // name.
        val call: @Composable () -> Unit = { cloudIcon(p1, modifier, this.p2, p3) }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(p as Composer, updateChangedFlags(flags or 1))
        return Unit
    }
}
