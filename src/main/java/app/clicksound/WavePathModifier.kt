/*
 * Acts as a composable lambda whose result depends on kind. Kind 0 takes a modifier and picks one
 * of several wave path strings. It feeds that string to a g5.e_2 instance and rescales the
 * resulting commands from a 100-unit width to the screen width, shifted down by an amount tied to
 * scale. It then returns the modifier combined through o1_2 with that path and a 2 dp value. Other
 * kinds call a0.p_2.a with an element built from y0.i_2.b and scale, unless the changed-flags
 * check lets the composer skip.
 */
package app.clicksound

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import e10.a0_2
import e10.k0_2
import v.o1_2

class WavePathModifier(
    private val kind: Int,
    private val scale: Float,
) : q10.l_2 {

    override fun c(o: Any?, o1: Any?, o2: Any?): Any? {
        val f = scale
        when (kind) {
            0 -> {
                val modifier = o as y0.l_2
                val composer = (o1 as m0.k_2) as m0.o_2
                (o2 as Number).toInt()
                // Both composer.T calls are matched by the two composer.s(false) calls made before
                // returning.
                composer.T(180170193)
                composer.T(-1578490649)
                val screenW = (composer.l(LocalDensity) as l2.b_2)
                    .w((composer.l(LocalConfiguration) as Configuration).screenWidthDp.toFloat())
                composer.s(false)
                // Wave outlines in SVG path syntax, 99 units wide; one is picked at random
                val waveFrames = a0_2.g(
                    arrayOf(
                        "M0 0C8 6 11 0 16 2 23 6 26.6667-1.3333 33-3 42-4 44 .3333 50 2 59 4 64-3 71-3 82-3 89.6667 1.6667 99 4",
                        "M0 0C16-4 11 0 23 3 39 3 26.6667-1.3333 33-3 42-4 44 .3333 56 3 71 3 64-1 71-3 84-3 95-1 99 4",
                        "M0 0C15-2 11 5 23 3 30-5 28 1 34-1 49-6 43 4 56 3 60 0 67 2 70-1 78-6 83 0 88-1 92-4 97-1 99-5",
                        "M0 0C6 3 12-1.3333 18-2 26-2 31 3 37 3 47 0 53 5 61 4 69 3 73-4 79-3 86 1 93-3 99 0",
                        "M0 0C8 4 19-1 28 2 36 5 41.3333-1.3333 48-3 60-4 69.3333 1.6667 80 4 88 6 93-5 99-3",
                        "M0 0C9-7 18 5 28 2 35-4 42-5 48-3 59 4 69.3333 1.6667 80 4 90 7 96 3 99-3",
                        "M0 0C9 2 18 5 28 2 37-2 45 7 55 0 68-7 64 7 78 1 89-4 96 3 99-3",
                    )
                )
                val loader = g5.e_2(2)
                val h = androidx.compose.ui.graphics.a_2.g()
                val selected: String = k0_2.a0(waveFrames, u10.d_2.s) as String
                loader.t(selected)
                val n = loader.s
                // Path units scale by screenW / 100, e.g. screenW 1080 gives 10.8 per unit.
                // yOffset moves the path down by 5 units times scale, e.g. 54 when scale is 1.
                val scaleFactor = screenW / 100
                val yOffset = scaleFactor * 5 * f
                // Only these two command types are copied into h; any other command in the list is
                // dropped.
                for (command in n) {
                    if (command is i1.j_2) {
                        h.c(
                            command.c * scaleFactor,
                            command.d * scaleFactor + yOffset,
                            command.e * scaleFactor,
                            command.f * scaleFactor + yOffset,
                            command.g * scaleFactor,
                            command.h * scaleFactor + yOffset,
                        )
                    } else if (command is i1.m_2) {
                        // The x value is left unscaled, which has no effect because every frame
                        // begins with M0 0.
                        h.e(command.c, command.d * scaleFactor + yOffset)
                    }
                }
                val w = (composer.l(LocalDensity) as l2.b_2).w(2f)
                val result = androidx.compose.ui.draw.a_2.d(modifier, o1_2(h, w, 4))
                composer.s(false)
                return result
            }
            else -> {
                o as androidx.compose.foundation.lazy.a_2
                val composer = o1 as m0.k_2
                val changed = (o2 as Number).toInt()
                // O() is called instead of emitting only when changed masked with 0x51 equals 16
                // and composer.A() returns true.
                if ((changed and 0x51) == 16 && (composer as m0.o_2).A()) {
                    (composer as m0.o_2).O()
                } else {
                    a0.p_2.a(
                        androidx.compose.foundation.a_2.e(
                            androidx.compose.foundation.layout.e_2.h(
                                androidx.compose.foundation.layout.e_2.g(y0.i_2.b),
                                f,
                            ),
                            androidx.compose.ui.graphics.a_2.d(4294769661L),
                        ),
                        composer,
                        0,
                    )
                }
                // This branch returns Unit, while kind 0 returns the built modifier.
                return Unit
            }
        }
    }
}
