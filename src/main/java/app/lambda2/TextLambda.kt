/*
 * A composable wrapper whose constructor picks the mode: the first constructor gives mode 1 and
 * the second, which takes the arguments in a different order, gives mode 0. Mode 1 provides
 * LocalContentColor from sizeValue as a packed Color. It then renders a new mode-0 TextLambda
 * built from the same values, and that one provides LocalContentAlpha before running content. So
 * one mode-1 instance sets both the color and the alpha around the body. invoke only unpacks the
 * composer and the flags.
 */
package app.lambda2

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

class TextLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    val sizeValue: Long
    val mode: Int
    val sizeOverride: Float?
    val content: (Composer, Int) -> Unit

    constructor(sizeValue: Long, sizeOverride: Float?, content: (Composer, Int) -> Unit) : super(2) {
        this.mode = 1
        this.sizeValue = sizeValue
        this.sizeOverride = sizeOverride
        this.content = content
    }

    constructor(sizeOverride: Float?, content: (Composer, Int) -> Unit, sizeValue: Long) : super(2) {
        this.mode = 0
        this.sizeOverride = sizeOverride
        this.content = content
        this.sizeValue = sizeValue
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: Composer, changed: Int) {
        val size = sizeValue
        val override = sizeOverride
        val body = content as @Composable () -> Unit
        val call: @Composable () -> Unit = {
        when (mode) {
            0 -> {
                // A non-null override wins: 0.5f gives alpha 0.5 whatever the color. With null,
                // the alpha packed in sizeValue's color is used.
                if (override != null) {
                    CompositionLocalProvider(LocalContentAlpha provides override, content = body)
                } else {
                    CompositionLocalProvider(LocalContentAlpha provides Color(size.toULong()).alpha, content = body)
                }
            }
            else -> {
                // The nested instance is built with the second constructor, so it runs as mode 0
                // with the same override, content and sizeValue.
                CompositionLocalProvider(
                    LocalContentColor provides Color(size.toULong()),
                    content = TextLambda(override, content, size) as @Composable () -> Unit,
                )
            }
        }
        }
        (call as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        renderContent(composer, changed)
        return Unit
    }
}
