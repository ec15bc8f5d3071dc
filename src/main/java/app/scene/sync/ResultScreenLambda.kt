/*
 * Two-argument lambda that renders one of two parts of the quiz result screen into a Compose
 * composer, chosen by kind. Kind 0 emits a node built from nodeFactory, with a column measure
 * policy from a0.g0_2.c and a modifier from scaledDp paddings, then renders one LessonItemView per
 * entry of state.items inside it. Any other kind draws the localized see_result title at 35 scaled
 * sp. Both branches first test changed and may return before emitting anything.
 */
package app.scene.sync

import dimens.scaledDp
import dimens.scaledSp
import app.theme.AppFonts
import kotlin.jvm.internal.Lambda
import localization.StringKeys
import m0.Composer
import m0.ComposerImpl
import quizviews.LessonItemView
import unnamed.ViewStateHelpers

class ResultScreenLambda(
    val state: QuizState,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    fun render(composer: Composer, changed: Int) {
        val companion = y0.i_2.b
        when (kind) {
            0 -> {
                // changed masked with 0xb must equal 2 to reach the A() check: changed 2 or 6
                // gives 2 (6 and 11 = 2), while changed 3 gives 3 and goes straight to rendering.
                // When A() holds, O() is called and nothing is emitted.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                val vertical = a0.k_2.g(scaledDp(8f, composer))
                val formTextModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.a_2.v(
                        companion, 0f, scaledDp(46f, composer), 0f, scaledDp(32f, composer), 5
                    ),
                    scaledDp(12f, composer), 0f, 2
                )
                val composerImpl = composer as ComposerImpl
                composerImpl.T(1098475987)
                val columnMeasurePolicy = a0.g0_2.c(a0.k_2.a, vertical, composerImpl)
                composerImpl.T(-1323940314)

                // keyHash is read before the node is emitted and is used below both as the
                // comparison value and as the stored value.
                val keyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeFactory = t1.f_2.b

                val modifier2 = androidx.compose.ui.layout.a_2.i(formTextModifier)
                // the node can only be emitted through the expected applier
                if (composerImpl.a !is m0.d_2) {
                    // This path never returns normally: bz.c_2.d0() runs and then a
                    // NullPointerException is thrown.
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                // When composerImpl.O is true, the node is created from nodeFactory through n();
                // otherwise i0() is called and no factory is used.
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                // columnMeasurePolicy is paired with t1.f_2.e and localMap with t1.f_2.d, each
                // through its own ez.d_2.o2 call.
                ez.d_2.o2(composerImpl, columnMeasurePolicy, t1.f_2.e)
                ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                // recordEffect runs only when O is true or J() differs from keyHash. It stores
                // keyHash as the remembered value and applies setKeyHash with keyHash to the
                // current node.
                if (composerImpl.O || composerImpl.J() != keyHash) {
                    ViewStateHelpers.recordEffect(keyHash, composerImpl, keyHash, setKeyHash)
                }
                com.google.android.gms.internal.measurement.l1_2.t(
                    0, modifier2, m0.i2_2(composerImpl), composerImpl, 2058660585, 1879964903
                )

                // Items are rendered in list order, each with 8 as its changed flags. An empty
                // list emits the column with no children.
                state.items.map { LessonItemView(it, composerImpl, 8) }

                // With (false, false, true, false) this calls endReplaceableGroup,
                // endReplaceableGroup, endNode and endReplaceableGroup in that order, followed by
                // s(false).
                ViewStateHelpers.endGroupFlags4(composerImpl, false, false, true, false)
                composerImpl.s(false)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // The title comes from the StringTable held by state, so its text follows that
                // table's locale.
                val titleText = state.localizationService.getString(StringKeys.see_result)
                val titleModifier = androidx.compose.foundation.layout.a_2.s(companion, 30, 6)
                // The title gets text, a 35 scaled-sp size, the primary font and titleModifier,
                // with 3072 and 496 as the trailing flag ints.
                ez.d_2.N(
                    titleText,
                    scaledSp(35f, composer),
                    AppFonts.primary, titleModifier, 0f,
                    0L, 0L, 0L, false,
                    composer, 3072, 496
                )
            }
        }
    }

    override fun invoke(obj0: Any?, obj1: Any?) {
        if (kind == 0) {
            render(obj0 as Composer, (obj1 as Number).toInt())
        } else {
            render(obj0 as Composer, (obj1 as Number).toInt())
        }
    }
}
