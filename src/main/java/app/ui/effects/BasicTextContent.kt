/*
 * Stores the full argument list for the htmlText modifier extension and reapplies it to the stored
 * modifier each time it is invoked with a composer. Most fields go through in declaration order.
 * The final three fields are treated as masks: imageScaleMode gets its lowest bit set before
 * updateChangedFlags, imageScale goes through updateChangedFlags unchanged, and imageDefaults is
 * passed raw.
 */
package app.ui.effects

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.html.htmlText
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import z1.f0_2
import z1.y_2
import e2.d0_2
import e2.s_2
import e2.z_2
import k2.i_2
import k2.j_2

class BasicTextContent(
    private val modifier: Modifier,
    private val htmlContent: String,
    private val style: y_2,
    private val scaleFactor: Map<String, f0_2>,
    private val height: Long,
    private val maxWidth: Long,
    private val textHeight: z_2,
    private val h1: d0_2,
    private val h2: s_2,
    private val h3: Long,
    private val h4: j_2?,
    private val h5: i_2?,
    private val h6: Long,
    private val listStyle: Int,
    private val listItemIndent: Boolean,
    private val listBulletIndent: Int,
    private val listBulletMargin: Map<*, *>?,
    private val onInsertComposable: Function1<Any?, Unit>?,
    private val insertHtml: f0_2?,
    private val imageScaleMode: Int,
    private val imageScale: Int,
    private val imageDefaults: Int

) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // The scopeChanged argument is not used; only the stored masks reach htmlText, and the
        // composer is placed just before them.
        modifier.htmlText(
            htmlContent,
            style,
            scaleFactor,
            height,
            maxWidth,
            textHeight,
            h1,
            h2,
            h3,
            h4,
            h5,
            h6,
            listStyle,
            listItemIndent,
            listBulletIndent,
            listBulletMargin,
            onInsertComposable,
            insertHtml,
            composer,
            updateChangedFlags(imageScaleMode or 1),
            updateChangedFlags(imageScale),
            imageDefaults
        )
    }

}
