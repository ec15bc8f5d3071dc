/*
 * Picks one of five composables by mode and, when invoked with a Composer, renders it with the
 * shared StatusState and the modifier.
 */
package app.status

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

class StatusContentRenderer(
    val state: StatusState,
    val modifier: Modifier,
    val flags: Int,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. Every branch passes the stored flags with the lowest bit
     * set.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // Modes 0 to 3 each have their own target. Any other value, negative or 4 and above, goes
        // to la.g_2.t.
        when (mode) {
            0 -> q6.g_2.n(state, modifier, composer, updateChangedFlags(flags or 1))
            1 -> q6.g_2.o(state, modifier, composer, updateChangedFlags(flags or 1))
            2 -> p6.l_2.y(state, modifier, composer, updateChangedFlags(flags or 1))
            3 -> u6.b_2.F(state, modifier, composer, updateChangedFlags(flags or 1))
            else -> la.g_2.t(state, modifier, composer, updateChangedFlags(flags or 1))
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
