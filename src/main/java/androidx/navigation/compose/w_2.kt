package androidx.navigation.compose

import g4.k_2
import app.ui9.u_2
import app.ui9.w0_2
import app.ui9.x0_2

class w_2(
    val G: h_2,
    val H: (u_2) -> Any?,
    val I: (u_2.() -> Any?),
    val s: Int,
) : Function1<Any?, Any?> {
    override fun invoke(sourceParam: Any?): Any? {
        // Every s other than 0 falls to the else branch, so s 1 and s 7 behave alike.
        return when (s) {
            0 -> {
                val source = sourceParam as u_2
                // These casts throw ClassCastException when source.c() is not a k_2 or its G is
                // not a g_2.
                val destination = (source.c() as k_2).G as g_2
                if (G.c.value) {
                    // Items that are neither g_2 nor e_2, or whose lambda is null or returns null,
                    // are skipped; the w0_2 cast applies only to the fallback value.
                    p6.n_2.l(destination).firstNotNullOfOrNull { hierarchyDestination ->
                        when (hierarchyDestination) {
                            is g_2 -> hierarchyDestination.R?.invoke(source)
                            is e_2 -> hierarchyDestination.V?.invoke(source)
                            else -> null
                        }
                    } ?: H.invoke(source) as w0_2?
                } else {
                    p6.n_2.l(destination).firstNotNullOfOrNull { hierarchyDestination ->
                        when (hierarchyDestination) {
                            is g_2 -> hierarchyDestination.P?.invoke(source)
                            is e_2 -> hierarchyDestination.T?.invoke(source)
                            else -> null
                        }
                    } ?: source.I() as w0_2?
                }
            }

            else -> {
                val source = sourceParam as u_2
                val destination = (source.b() as k_2).G as g_2
                if (G.c.value) {
                    p6.n_2.l(destination).firstNotNullOfOrNull { hierarchyDestination ->
                        when (hierarchyDestination) {
                            is g_2 -> hierarchyDestination.S?.invoke(source)
                            is e_2 -> hierarchyDestination.W?.invoke(source)
                            else -> null
                        }
                    } ?: H.invoke(source) as x0_2?
                } else {
                    p6.n_2.l(destination).firstNotNullOfOrNull { hierarchyDestination ->
                        when (hierarchyDestination) {
                            is g_2 -> hierarchyDestination.Q?.invoke(source)
                            is e_2 -> hierarchyDestination.U?.invoke(source)
                            else -> null
                        }
                    } ?: source.I() as x0_2?
                }
            }
        }
    }
}
