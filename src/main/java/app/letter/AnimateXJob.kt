package app.letter

import v.c0_2
import v.e_2
import w6.i_2

suspend fun animateX(animatable: e_2<Float, *>, offsets: OffsetBase) {
    // Throws ClassCastException unless offsets is an OffsetResult; animates towards its offsetX.
    animatable.animateTo((offsets as OffsetResult).offsetX, i_2.P1(300, 0, c0_2.b, 2))
}
