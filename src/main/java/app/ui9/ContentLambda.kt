package app.ui9

import app.cache.ComposeUtils
import controls.ControlsKt
import fades.ContentLayoutKt
import forms.FieldsKt
import functions.TriFunction
import motion.AnimationSpec
import motion.Transition
import runtime.Composer
import runtime.StateValue
import gamedescription.Modifier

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

    /**
     * This fixes variant 3, mapping state to subject, onAction to option, label to detail and
     * onChange to content.
     */
    constructor(
        modifier: Modifier,
        state: StateValue,
        onAction: Function0<*>,
        label: String,
        onChange: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) : this(state, modifier, onAction, label, onChange, changed, defaults, 3)

    /**
     * The incoming flags are unused; every branch passes the captured changed value with its
     * lowest bit set.
     */
    override fun invoke(p0: Composer?, p1: Int) =
        renderSlot(p0, p1)

    @Suppress("UNCHECKED_CAST")
    fun renderSlot(comp: Composer?, flags: Int) {
        // Each branch casts the untyped fields to its target's parameter types. A mismatch throws
        // ClassCastException during composition, not at construction.
        when (variant) {
            0 -> ContentLayoutKt.Content(
                subject, modifier, option as AnimationSpec, detail as String, content as TriFunction,
                comp, ComposeUtils.updateFlags(changed or 1), defaults
            )
            1 -> ContentLayoutKt.TransitionContent(
                subject as Transition, modifier, option as AnimationSpec, detail as Function1<Any?, Any?>,
                content as TriFunction, comp, ComposeUtils.updateFlags(changed or 1), defaults
            )
            2 -> ControlsKt.CallbackContent(
                subject as Function1<Any?, Any?>, modifier, option as Function1<Any?, Any?>,
                detail as Function1<Any?, Any?>, content as Function1<Any?, Any?>,
                comp, ComposeUtils.updateFlags(changed or 1), defaults
            )
            else -> FieldsKt.LabeledField(
                modifier, subject as StateValue, option as Function0<Any?>, detail as String,
                content as Function1<Any?, Any?>, comp, ComposeUtils.updateFlags(changed or 1), defaults
            )
        }
    }
}
