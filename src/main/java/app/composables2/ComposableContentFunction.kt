package app.composables2

import a0.g1_2
import app.ui3.ArcadeComposables
import app.components.AppComponentsKt
import device.DeviceType
import java.util.Locale
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import localization.LocalizationKey
import m0.i2_2
import m0.k_2
import m0.o_2
import outline.TextSizeOutlines
import app.theme.AppFonts
import app.theme.TintStyle
import unnamed.ComposeOutlines
import y0.i_2

/**
 * Two composable bodies. Constructing with (state, compact) gives index 0, the uppercase label.
 * Constructing with (compact, state) gives index 1, the bordered button row. Argument order alone
 * picks the body.
 */
class ComposableContentFunction private constructor(
    @JvmField val index: Int,
    @JvmField val state: SceneDrararoHolder,
    @JvmField val compact: Boolean
) : Lambda<Unit>(2), Function2<k_2, Int, Unit> {

    constructor(compact: Boolean, state: SceneDrararoHolder) : this(1, state, compact)

    constructor(state: SceneDrararoHolder, compact: Boolean) : this(0, state, compact)

    fun content(composer: k_2, changed: Int) {
        val modifier = i_2.b

        when (index) {
            0 -> {
                // Skip when nothing changed since the last composition.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as o_2
                    if (skipping.A()) {
                        skipping.O()
                        return
                    }
                }
                // Locale.ROOT keeps the uppercase label the same whatever the device locale.
                val s = state.localizationService.getString(LocalizationKey.next).uppercase(Locale.ROOT)
                val composerImpl = composer as o_2
                // Compact padding is 24 horizontal and 5 vertical, otherwise 30 and 6. Each
                // keyedDimension call repeats the local value, so both must change together.
                var horizontal = 24.0f
                if (compact) {
                    ComposeOutlines.keyedDimension(composerImpl, 151940001, 24.0f, composerImpl, 6, false)
                } else {
                    horizontal = 30.0f
                    ComposeOutlines.keyedDimension(composerImpl, 151940101, 30.0f, composerImpl, 6, false)
                }
                val vertical: Float
                if (compact) {
                    vertical = 5.0f
                    ComposeOutlines.keyedDimension(composerImpl, 151940274, 5.0f, composerImpl, 6, false)
                } else {
                    vertical = 6.0f
                    ComposeOutlines.keyedDimension(composerImpl, 151940373, 6.0f, composerImpl, 6, false)
                }
                val a = androidx.compose.foundation.layout.a_2.s(modifier, horizontal, vertical)
                val deviceType = AppComponentsKt.currentDeviceType(composer)
                // Tablets get 28 and every other device type gets 35.
                val fontSize = when (deviceType) {
                    DeviceType.TABLET -> TextSizeOutlines.keyedFontSize(composerImpl, 151940632, 28.0f, composerImpl, false)
                    else -> TextSizeOutlines.keyedFontSize(composerImpl, 151940787, 35.0f, composerImpl, false)
                }

                ArcadeComposables.ArcadeText(
                    s,
                    fontSize,
                    AppFonts.heading,
                    a,
                    0f,
                    0L,
                    0L,
                    0L,
                    false,
                    composer,
                    0,
                    496
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as o_2
                    if (skipping.A()) {
                        skipping.O()
                        return
                    }
                }
                val g = androidx.compose.foundation.layout.e_2.g(modifier)
                val composerImpl = composer as o_2
                val horizontal: Float
                if (compact) {
                    horizontal = 27.0f
                    ComposeOutlines.keyedDimension(composerImpl, 1462203070, 27.0f, composerImpl, 6, false)
                } else {
                    horizontal = 34.0f
                    ComposeOutlines.keyedDimension(composerImpl, 1462203162, 34.0f, composerImpl, 6, false)
                }
                val j = androidx.compose.foundation.layout.a_2.t(g, horizontal, 0f, 2)
                // Corner radius starts at 20 and becomes 16 only when compact. Top padding is 20
                // or 24 and bottom padding is 8 or 10.
                var cornerRadius = 20.0f
                val top: Float
                if (compact) {
                    ComposeOutlines.keyedDimension(composerImpl, 1462203385, 20.0f, composerImpl, 6, false)
                    top = 20.0f
                } else {
                    ComposeOutlines.keyedDimension(composerImpl, 1462203477, 24.0f, composerImpl, 6, false)
                    top = 24.0f
                }
                val bottom: Float
                if (compact) {
                    bottom = 8.0f
                    ComposeOutlines.keyedDimension(composerImpl, 1462203636, 8.0f, composerImpl, 6, false)
                } else {
                    bottom = 10.0f
                    ComposeOutlines.keyedDimension(composerImpl, 1462203727, 10.0f, composerImpl, 6, false)
                }
                val v = androidx.compose.foundation.layout.a_2.v(j, 0f, top, 0f, bottom, 5)
                val arrangement = a0.k_2.e

                // Row layout emitted inline: measure policy, node creation and content.
                composerImpl.T(693286680)
                val measurePolicy = g1_2.a(arrangement, o6.a_2.a0_3, composerImpl)
                composerImpl.T(-1323940314)
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeFactory = t1.f_2.b
                val materializer = androidx.compose.ui.layout.a_2.i(v)
                // Any applier that is not m0.d_2 throws before a node is emitted.
                if (composerImpl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                // O decides between creating the node with nodeFactory and calling i0.
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                ArcadeComposables.setNodeValue(composerImpl, measurePolicy, t1.f_2.e)
                ArcadeComposables.setNodeValue(composerImpl, localMap, t1.f_2.d)
                val setCompoundKeyHash = t1.f_2.f
                // The compound key hash is written only when O is set or the stored hash differs.
                if (composerImpl.O || composerImpl.J() != compoundKeyHash) {
                    ComposeOutlines.updateCompoundKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
                }
                ComposeOutlines.applyMaterializer(0, materializer, i2_2(composerImpl), composerImpl, 2058660585)
                val tint = TintStyle.primary
                if (compact) {
                    cornerRadius = 16.0f
                    ComposeOutlines.keyedDimension(composerImpl, -1251031951, 16.0f, composerImpl, 6, false)
                } else {
                    ComposeOutlines.keyedDimension(composerImpl, -1251031859, 20.0f, composerImpl, 6, false)
                }
                val shape = g0.h_2.a(cornerRadius)
                val strokeWidth: Float
                if (compact) {
                    strokeWidth = 1.2f
                    ComposeOutlines.keyedDimension(composerImpl, -1251031669, 1.2f, composerImpl, 6, false)
                } else {
                    strokeWidth = 1.5f
                    ComposeOutlines.keyedDimension(composerImpl, -1251031584, 1.5f, composerImpl, 6, false)
                }

                ArcadeComposables.ArcadeButton(
                    modifier,
                    tint,
                    shape,
                    strokeWidth,
                    0L,
                    ViewActionFunction(
                        state,
                        0
                    ),
                    false,
                    null,
                    false,
                    null,
                    false,
                    false,
                    h40.g0_2.d0(composerImpl, 955168154, ComposableContentFunction(state, compact)),
                    composerImpl,
                    6,
                    384,
                    4048
                )

                ComposeOutlines.endGroups(composerImpl, false, true, false, false)
                return
            }
        }
    }

    override fun invoke(composer: k_2, changed: Int) {
        when (index) {
            0 -> content(composer, changed)
            else -> content(composer, changed)
        }
    }
}
