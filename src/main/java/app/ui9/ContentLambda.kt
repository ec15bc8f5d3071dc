/*
 * Composable lambda that keeps up to five captured values under generic names and, on each call,
 * casts them to the parameter types of one content function chosen by variant. Variants 0 and 1
 * crossfade, 2 hosts an Android view, and any other value draws a labeled field. A captured value
 * whose type does not match its variant throws ClassCastException at the cast.
 */
package app.ui9

import android.content.Context
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.ComposeUtils
import forms.FieldsKt
import functions.TriFunction

/**
 * The crossfade variants expect this spec type in option.
 */
private typealias AnimationSpec = FiniteAnimationSpec<Float>
private typealias StateValue = State<*>

/**
 * Composable content lambda; [variant] selects which content function is called
 * with the captured arguments
 */
class ContentLambda(
    val subject: Any?,
    val modifier: Modifier,
    val option: Any?,
    val detail: Any?,
    val content: Function<*>,
    val changed: Int,
    val defaults: Int,
    val variant: Int
) : Function2<Composer?, Int, Unit> {

    // This constructor maps state to subject, onAction to option, label to detail and onChange to
    // content, and fixes variant at 3 so that LabeledField is used.
    constructor(
        modifier: Modifier,
        state: StateValue,
        onAction: Function0<*>,
        label: String,
        onChange: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) : this(state, modifier, onAction, label, onChange, changed, defaults, 3)

    override fun invoke(p0: Composer?, p1: Int) =
        renderSlot(p0, p1)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalAnimationApi::class)
    fun renderSlot(comp: Composer?, flags: Int) {
        // Every branch passes updateChangedFlags(changed or 1), so a changed of 4 reaches the call
        // as updateChangedFlags(5).
        when (variant) {
            0 -> render(comp, ComposeUtils.updateChangedFlags(changed or 1)) { Crossfade(
                subject, modifier, option as AnimationSpec, detail as String, content as @Composable (Any?) -> Unit,
            ) }
            // Here subject is the Transition itself and detail is its content-key function.
            1 -> render(comp, ComposeUtils.updateChangedFlags(changed or 1)) { (subject as Transition<Any?>).Crossfade(
                modifier, option as AnimationSpec, detail as (Any?) -> Any?,
                content as @Composable (Any?) -> Unit,
            ) }
            // subject is the view factory, and option, detail and content fill the reset, release
            // and update slots in that order.
            2 -> render(comp, ComposeUtils.updateChangedFlags(changed or 1)) { AndroidView(
                subject as (Context) -> View, modifier, option as ((View) -> Unit)?,
                detail as (View) -> Unit, content as (View) -> Unit,
            ) }
            else -> FieldsKt.LabeledField(
                modifier, subject as StateValue, option as Function0<Any?>, detail as String,
                content as Function1<Any?, Any?>, comp, ComposeUtils.updateChangedFlags(changed or 1), defaults
            )
        }
    }

    /** Runs [call] as a composable with [comp] and the given changed flags; defaults marks parameters left at their default. */
    @Suppress("UNCHECKED_CAST")
    private fun render(comp: Composer?, flags: Int, call: @Composable () -> Unit) {
        (call as (Composer, Int) -> Unit).invoke(comp!!, flags)
    }
}
