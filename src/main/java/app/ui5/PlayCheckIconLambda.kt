/*
 * Shows one icon image chosen by two captured flags, inside the Composer passed to invoke.
 */
package app.ui5

import com.prinolix.ed.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class PlayCheckIconLambda(
    @JvmField val p1: Boolean,
    @JvmField val p2: Boolean
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p: Any?, p2: Any?): Any? {
        val composer = p as Composer
        // p1 is checked first, so with both flags true the play icon is shown. Padding comes
        // before size, giving a 26dp image inside a 50dp box.
        val icon: @Composable () -> Unit = {
            val iconResId = if (p1) R.drawable.ic_play else if (this.p2) R.drawable.ic_check else 2131231152
            val modifier = Modifier.padding(12.dp).size(26.dp)
            Image(
                painterResource(iconResId), "", modifier
            )
        }
        // invoke's second argument must be a Number, and it becomes the change flags unchanged.
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit).invoke(composer, (p2 as Number).toInt())
        return Unit
    }
}
