/*
 * Holds two untyped arguments, a boolean and a changed mask, and on invocation forwards them to
 * the composable chosen by variant, casting each argument to the type that composable takes; a
 * variant paired with arguments of other types fails with ClassCastException.
 */
package app.compose2

import app.animation5.PageAnimator
import app.audio3.UiHelpers
import app.page.PageModel
import app.runtime.ChangedFlags
import app.runtime.UiComposer
import app.scene.state.WordRepository
import app.style.HandleDirection
import app.ui.modifier.UiModifier
import quizscreen.QuizDialogueState
import app.util2.AppUtils

/**
 * Calls one of several composables, chosen by [variant], with the captured arguments.
 */
class ComposableWrapper(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val changed: Int,
    val variant: Int
) : (UiComposer, Int) -> Unit {

    /**
     * Takes the flag first but only reorders into the primary constructor, so both argument orders
     * build the same wrapper.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, changed: Int, variant: Int) :
        this(first, second, flag, changed, variant)

    fun render(k: UiComposer, l: Int) {
        when (variant) {
            // Every branch ORs 1 into changed before ChangedFlags.update, so bit 0 is always set
            // (changed 4 becomes 5); variants 0 and 1 pass flag first, the others after both
            // arguments, and any variant outside 0 to 3 goes to labelWithAction.
            0 -> WordRepository.handle(flag, first as HandleDirection, second as HandleInfo, k, ChangedFlags.update(changed or 1))
            1 -> PageAnimator.page(flag, first as PageModel, second as UiModifier, k, ChangedFlags.update(changed or 1))
            2 -> UiHelpers.quizDialogue(first as QuizDialogueState, second as (Any) -> Unit, flag, k, ChangedFlags.update(changed or 1))
            3 -> AppUtils.labelPair(first as String, second as String, flag, k, ChangedFlags.update(changed or 1))
            else -> AppUtils.labelWithAction(first as String, second as () -> Unit, flag, k, ChangedFlags.update(changed or 1))
        }
    }

    /**
     * Lets the wrapper stand wherever a (UiComposer, Int) -> Unit content lambda is expected.
     */
    override operator fun invoke(k: UiComposer, flags: Int) {
        render(k, flags)
    }
}
