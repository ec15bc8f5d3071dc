package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.shared.ui.cloudsSceneScreen
import m0.c1_2

class ComposableContentFunction(
        val owner: c1_2,
        val title: DialogStateHolder,
        val enabled: String,
        val changedFlags: Boolean,
        val extra: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Setting bit 1 of the flags marks the restarted call as forced, so cloudsSceneScreen does
        // not skip unchanged arguments.
        cloudsSceneScreen(owner, title, enabled, changedFlags, composer, updateChangedFlags(extra or 1))
        return Unit
    }
}
