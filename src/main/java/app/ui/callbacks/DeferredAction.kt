/*
 * Packs a target and a boolean into a no-argument function. Variants 0 to 3 run a side effect
 * through runAction and return Unit, while any other variant hands both values to f20.h_2 and
 * returns its result.
 */
package app.ui.callbacks

import android.view.View

import androidx.activity.p_2
import androidx.compose.ui.platform.AndroidComposeView

import app.ui.callbacks.i_2

import g20.c0_2

import kotlin.jvm.internal.Lambda

class DeferredAction : Lambda<Any?>, () -> Any? {
    val variant: Int
    val target: Any?
    val flag: Boolean

    constructor(target: Any?, flag: Boolean, variant: Int) : super(0) {
        this.variant = variant
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, target: Any?, variant: Int) : super(0) {
        this.variant = variant
        this.flag = flag
        this.target = target
    }

    fun runAction() {
        when (variant) {
            0 -> {
                val callback: p_2 = target as i_2
                // Variant 0 stores the flag on the callback before notifying its c listener, so
                // the listener sees the updated a. A null listener simply skips the call.
                callback.a = flag
                val listener = callback.c
                if (listener != null) {
                    listener.invoke()
                }
            }
            1 -> {
                val view: View = target as AndroidComposeView
                // A true flag clears focus from the view, and a false flag requests it.
                if (flag) {
                    view.clearFocus()
                } else {
                    view.requestFocus()
                }
            }
            2 -> {
                // Variants 2 and 3 do nothing when the flag is false.
                if (flag) {
                    (target as yn.a_2).d.invoke()
                }
            }
            else -> {
                if (flag) {
                    (target as Function0<*>).invoke()
                }
            }
        }
    }

    override fun invoke(): Any? {
        return when (variant) {
            0, 1, 2, 3 -> {
                this.runAction()
                Unit
            }
            else -> f20.h_2(target as c0_2, flag)
        }
    }
}
