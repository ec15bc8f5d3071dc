/*
 * Renders cloudsSceneScreen with the four stored values when invoked with a Composer as its first
 * argument; the second argument is ignored and Unit is returned.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.ComposeUtils.updateChangedFlags
import app.shared.ui.cloudsSceneScreen

class ComposableContentFunction(
        val owner: MutableState<*>,
        val title: DialogStateHolder,
        val enabled: String,
        val changedFlags: Boolean,
        val extra: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val call: @Composable () -> Unit = { cloudsSceneScreen(owner, title, enabled, changedFlags) }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(extra or 1))
        return Unit
    }
}
