package app.ui5

import com.prinolix.ed.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m0.Composer
import m0.ComposerImpl

class PlayCheckIconLambda(
    @JvmField val p1: Boolean,
    @JvmField val p2: Boolean
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p: Any?, p2: Any?): Any? {
        val composer = p as Composer
        // When bits 0, 1 and 3 of p2 equal 2 and A() is true, drawing is skipped through O().
        if ((p2 as Number).toInt() and 0xb == 2 && (composer as ComposerImpl).A()) {
            composer.O()
        } else {
            // p1 wins: play when p1 is true, check when only p2 is true, otherwise the fallback
            // drawable.
            val iconResId = if (p1) R.drawable.ic_play else if (this.p2) R.drawable.ic_check else 2131231152
            val modifier = androidx.compose.foundation.layout.e_2.l(
                androidx.compose.foundation.layout.a_2.r(y0.i_2.b, 12),
                26
            )
            androidx.compose.foundation.a_2.b(
                h40.g0_2.D0(iconResId, composer), "", modifier, null, null, 0f, null, composer, 440, 0x78
            )
        }
        return Unit
    }
}
