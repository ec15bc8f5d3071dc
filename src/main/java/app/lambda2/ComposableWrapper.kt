/*
 * Packages every argument of a ScaffoldLayout.render call into a two-argument function object so
 * the scaffold can be rendered again later with only a composer and an int. invoke uses the
 * composer it is given and the captured values, and ignores the incoming int.
 */
package app.lambda2

import app.flags.ChangedFlags
import app.insets.WindowPadding
import app.slots.Content
import app.ui.layout.LayoutModifier
import app.ui3.Composer
import kotlin.jvm.internal.Lambda

class ComposableWrapper(
    val modifier: LayoutModifier,
    val topBar: (Composer, Int) -> Unit,
    val content: Content,
    val bottomBar: (Composer, Int) -> Unit,
    val snackbarHost: (Composer, Int) -> Unit,
    val actionButton: (Composer, Int) -> Unit,
    val docked: Boolean,
    val elevation: Float,
    val onChange: (Any?) -> Unit,
    val drawerContent: (Composer, Int) -> Unit,
    val padding: WindowPadding,
    val changed: Int,
    val changedHigh: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These casts only check the argument types; a wrong type throws ClassCastException. The
        // converted int is discarded.
        p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is ORed into changed before it goes through ChangedFlags.update, so changed 4 is
        // passed as 5; changedHigh is passed to update as it was captured.
        ScaffoldLayout.render(
            modifier,
            topBar,
            content,
            bottomBar,
            snackbarHost,
            actionButton,
            docked,
            elevation,
            onChange,
            drawerContent,
            padding,
            p1,
            ChangedFlags.update(changed or 1),
            ChangedFlags.update(changedHigh)
        )
        return Unit
    }
}
