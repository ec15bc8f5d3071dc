/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent once, at
 * construction, through the a_2 accessors. The four values stay fixed afterwards, and toString
 * prints all of them.
 */
package androidx.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int

    init {
        val access = a_2
        touchX = access.d(backEvent)
        touchY = access.e(backEvent)
        progress = access.b(backEvent)
        swipeEdge = access.c(backEvent)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BackEventCompat{touchX=")
        sb.append(touchX)
        sb.append(", touchY=")
        sb.append(touchY)
        sb.append(", progress=")
        sb.append(progress)
        sb.append(", swipeEdge=")
        sb.append(swipeEdge)
        sb.append('}')
        return sb.toString()

    }
}
