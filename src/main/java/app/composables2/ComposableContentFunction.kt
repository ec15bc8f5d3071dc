/*
 * Builds one of two pieces of Compose UI, picked by the index fixed at construction. Index 0 draws
 * an uppercase localized "next" label. Any other index draws a centered row holding an arcade
 * button. The two public constructors differ only in argument order, and that order picks index 1
 * or 0. The button's content is a new index 0 instance, so the row wraps the label, and its click
 * runs ViewActionFunction index 0 on the same holder. The compact flag picks the smaller of each
 * padding, corner and stroke size.
 */
package app.composables2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.scaledDp
import app.components.scaledSp
import app.ui3.ArcadeComposables
import device.DeviceType
import java.util.Locale
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import localization.LocalizationKey
import app.theme.AppFonts
import app.theme.TintStyle
import uikit.currentDeviceType

/**
 * index selects the branch inside content. state supplies the string table and is the holder the
 * button's click acts on. compact selects the smaller value of each size pair.
 */
class ComposableContentFunction private constructor(
    @JvmField val index: Int,
    @JvmField val state: SceneDrararoHolder,
    @JvmField val compact: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The (compact, state) argument order yields index 1, the button row.
     */
    constructor(compact: Boolean, state: SceneDrararoHolder) : this(1, state, compact)

    /**
     * The (state, compact) argument order yields index 0, the text label; the button content is
     * built through this constructor.
     */
    constructor(state: SceneDrararoHolder, compact: Boolean) : this(0, state, compact)

    /**
     * Wraps the chosen branch in a composable lambda and calls it with the given composer and
     * changed flags, so both branches share one entry point.
     */
    fun content(composer: Composer, changed: Int) {
        val modifier = Modifier
        val call: @Composable () -> Unit = {
        when (index) {
            0 -> {
                // Skip when nothing changed since the last composition.
                // Locale.ROOT keeps the uppercase label the same whatever the device locale.
                val s = state.localizationService.getString(LocalizationKey.next).uppercase(Locale.ROOT)
                // With compact the label gets 24 by 5 scaled dp of padding, otherwise 30 by 6.
                val horizontal = if (compact) scaledDp(24.0f) else scaledDp(30.0f)
                val vertical = if (compact) scaledDp(5.0f) else scaledDp(6.0f)
                val a = modifier.padding(horizontal = horizontal, vertical = vertical)
                val deviceType = currentDeviceType()
                // Tablets get the smaller 28 sp; every other device type gets 35 sp.
                val fontSize = when (deviceType) {
                    DeviceType.TABLET -> scaledSp(28.0f)
                    else -> scaledSp(35.0f)
                }

                ArcadeComposables.ArcadeText(
                    s,
                    fontSize,
                    AppFonts.heading,
                    a,
                )
            }
            else -> {
                val horizontal = if (compact) scaledDp(27.0f) else scaledDp(34.0f)
                // Full width first, then the horizontal inset: 27 dp on each side when compact, 34
                // otherwise.
                val j = modifier.fillMaxWidth().padding(horizontal = horizontal)
                val top = if (compact) scaledDp(20.0f) else scaledDp(24.0f)
                val bottom = if (compact) scaledDp(8.0f) else scaledDp(10.0f)
                // The vertical padding is applied after the horizontal one, for example 20 dp top
                // and 8 dp bottom when compact.
                val v = j.padding(top = top, bottom = bottom)
                val arrangement = Arrangement.Center

                // Row layout emitted inline: measure policy, node creation and content.
                Row(v, horizontalArrangement = arrangement, verticalAlignment = Alignment.Top) {
                    val tint = TintStyle.primary
                    // The corner radius and stroke width follow the same compact switch, for
                    // example 16 dp corners with a 1.2 dp stroke when compact.
                    val cornerRadius = if (compact) scaledDp(16.0f) else scaledDp(20.0f)
                    val shape = RoundedCornerShape(cornerRadius)
                    val strokeWidth = if (compact) scaledDp(1.2f) else scaledDp(1.5f)

                    // A click emits WrongFrameEvent.Next on the holder's vocalizer, through
                    // ViewActionFunction index 0.
                    ArcadeComposables.ArcadeButton(
                        modifier,
                        tint,
                        shape,
                        strokeWidth,
                        onClick = ViewActionFunction(
                            state,
                            0
                        ),
                    ) {
                        // The label inside the button is the index 0 variant of this same class,
                        // sharing state and compact.
                        @Suppress("UNCHECKED_CAST")
                        (ComposableContentFunction(state, compact) as @Composable () -> Unit)()
                    }
                }
            }
        }
        }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Both index cases call content; the real branch choice happens inside it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> content(composer, changed)
            else -> content(composer, changed)
        }
    }
}
