package app.ui9

import app.cache.ComposeUtils
import functions.TriFunction
import motion.Transition
import runtime.Composer
import gamedescription.Modifier
import visibility.TransitionLayoutKt

/**
 * Composable lambda that calls [TransitionLayoutKt.TransitionWrapper] with the captured arguments
 */
class TransitionWrapperLambda(
    val transition: Transition,
    val predicate: Function1<Any?, Any?>,
    val modifier: Modifier,
    val enter: EnterTransition,
    val exit: ExitTransition,
    val content: TriFunction,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The i argument is ignored; the captured changed value is always passed with its lowest bit
     * set.
     */
    override fun invoke(comp: Composer?, i: Int): Unit {
        TransitionLayoutKt.TransitionWrapper(transition, predicate, modifier, enter, exit, content, comp, ComposeUtils.updateFlags(changed or 1))
    }
}
