package app.letter

import v.c0_2
import v.e_2
import w6.i_2

suspend fun clearAlpha(animatable: e_2<Float, *>) {
    // Identical to resetAlpha; both suspend until alpha animates to 0F.
    animatable.animateTo(0F, i_2.P1(300, 0, c0_2.b, 2))
}
