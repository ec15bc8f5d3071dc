package app.clicksound

import android.graphics.Paint
import androidx.compose.ui.graphics.a_2
import e1.u_2
import g1.g_2
import g1.k_2

class DrawShadowBehind(
    private val color: Long,
    private val strokeWidth: Float,
) : (g_2) -> Unit {

    override fun invoke(p1: g_2) {
        val g = p1
        val paint = a_2.f()
        val nativeColor = a_2.x(u_2.i)
        val androidPaint: Paint = paint.a
        androidPaint.setColor(nativeColor)
        // Both offsets are zero, so the shadow sits centred on the stroke and 3 sets how far it
        // spreads.
        androidPaint.setShadowLayer(
            g.w(3f),
            g.w(0f),
            g.w(0f),
            a_2.x(u_2.b(u_2.e, 0.6f)),
        )
        // Unlike the other sizes, 20 is not passed through w.
        val h = a_2.g()
        h.e(d1.f_2.d(g.d()), 0.0f)
        h.g(0.0f, 0.0f, 0.0f, 20.0f)
        h.d(0.0f, d1.f_2.b(g.d()) - 20.0f)
        h.g(0.0f, d1.f_2.b(g.d()), d1.f_2.d(g.d()), d1.f_2.b(g.d()))
        val k = k_2(strokeWidth, 0f, 1, 0, null, 26)
        g_2.R(g, h, color, k)
    }
}
