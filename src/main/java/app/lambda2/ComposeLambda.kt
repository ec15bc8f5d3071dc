/*
 * Routes on switchId. Id 0 takes two numbers as floats, writes them into the owner's state offset
 * and velocity, and records the first one in a shared FloatRef. Every other id reads the arguments
 * as a composer and changed flags and hands them to renderContent. There, id 1 wraps second in a
 * composable lambda and passes it to Text.Label with first's style, and id 2 renders first as
 * Content with the Slot's value.
 */
package app.lambda2

import Outlines
import app.runtime.LambdaFactory
import app.slots.Content
import app.ui3.Composer
import app.ui3.ComposerImpl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.FloatRef

class ComposeLambda(
    val first: Any?,
    val switchId: Int,
    val second: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            0 -> {
                // Both arguments may be any Number; a Double 3.9 becomes the float 3.9.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val owner = first as Owner
                val state = owner.state
                state.offset.set(x)
                state.velocity.set(y)
                // The caller shares this FloatRef, so after the call it can read the last x, for
                // example 12f.
                val ref = second as FloatRef
                ref.element = x
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                renderContent(composer, changed)
                return Unit
            }
        }
    }

    fun renderContent(composer: Composer, changed: Int) {
        val first = first
        val second = second
        when (switchId) {
            1 -> {
                // If the masked flags equal 2 and the composer reports skipping, rendering stops
                // at the group end. For changed 2 the mask gives 2 and may skip; for changed 3 it
                // gives 3 and always renders.
                if ((changed and 0xB) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val outerArg = (first as Info).style
                // The integer key together with the composer identifies this lambda, and
                // WrappedContent id 0 wraps the captured second function.
                val labelLambda = LambdaFactory.composableLambda(composer, 181426554, WrappedContent(second as Function2<*, *, *>, 0))
                Text.Label(outerArg, labelLambda, composer, 48)
            }
            2 -> {
                if ((changed and 0xB) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (first as Content).render(
                    (second as Slot).value,
                    composer,
                    0
                )
            }
            else -> {
                if ((changed and 0xB) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                Outlines.consume(second)
                kotlin.jvm.internal.p_2.c(null)
                throw NullPointerException()
            }
        }
    }
}
