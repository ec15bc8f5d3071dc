/*
 * Draws the alert button's content with a modifier built from scaledDp(130f). When the state
 * value's s is positive, e_2.p is also applied with that s.
 */
package app.placeholder

import alert2.AlertButton
import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.scaledDp
import m0.c1_2
import app.ui3.ArcadeComposables

class ImageComposable(
    val item: AlertButton,
    val state: c1_2<*>,
    val kind: Int,
) : (Composer, Int) -> Unit {

    fun renderImage(composer: Composer, changed: Int) {
        // The group is skipped only when changed masked with 11 equals 2 and the composer allows
        // skipping; for example, changed 6 skips, while 3 does not.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val b = Modifier
        val content = this.item.content
        // Null content draws nothing.
        if (content != null) {
            val sized = e_2.q(b, scaledDp(130f, composer), 0f, 2)
            ArcadeComposables.ContentView(
                content,
                if ((state.value as l2.e_2).s.compareTo(0f) > 0)
                    e_2.p(sized, (state.value as l2.e_2).s)
                else sized,
                composer,
                0,
                0
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderImage(composer, changed)
    }
}
