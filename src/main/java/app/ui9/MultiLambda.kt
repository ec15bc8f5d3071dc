/*
 * Packs many three-argument callbacks into one class: the integer kind picks the behavior, and the
 * captured value supplies the state, which each behavior casts to its own type. invoke is the
 * single entry point. It casts its three arguments and either answers directly (kinds 2, 7, 13, 15
 * and 17) or forwards to one of five helpers grouped by argument shape: measuring, string-taking
 * content, animated content, modifier building, and a boolean-driven button or list. The helpers
 * share no state beyond captured and kind, so a kind paired with the wrong captured type fails
 * with ClassCastException at its first cast. Kinds 5 and 4 work as a pair: kind 5 keeps a d2_2
 * holder, refreshes its packed size f, and wraps it in a new MultiLambda of kind 4, whose measure
 * step clamps that size into the incoming constraints.
 */
package app.ui9

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.m1_2
import buttons.ButtonUtils
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import com.prinolix.ed.settings.ui.main.SettingsViewModel
import common.CommonComposables
import decor.Decorations
import dialogue.DialogueAction
import scene.dialogue.DialogueState
import display.ScreenSize
import finaltest.FinalTestViewModel
import foreground.AppForegroundScreens
import app.scene.state.d2_2
import app.scene.state.r1_2
import app.shared.ui.ComposeHelpersKt
import hintscreens.WordHintScreens
import images.Images
import java.io.File
import app.lambda2.m2_2
import app.lambda2.r4_2
import kotlin.jvm.internal.Lambda
import lambdas.MergedComposableLambda
import layoutoutlines.LayoutOutlines
import localization.LocalizationKey
import m0.h3_2
import m0.i2_2
import nameentry.NameEntryViewModel
import outlines.ComposeOutlines
import app.pager.PagerScreensKt
import app.pager.PagerViewModel
import answers.ImagePracticeElement
import screens.AppUtils
import app.ui.common.UiScreens
import scroll.ScrollModifiers
import scrollbar.ScrollbarDrawLambda
import settingsui.SettingsLambda
import status.ViewState
import app.layout2.SubjectState
import textentry.TextEntryCallbacks
import textentry.TextEntryViewModel
import theme.AppColors
import theme.AppTypography
import theme.BorderStyle
import image.sylerel.ElvaZoTheoryState
import usercard.UserCardState
import util.UiUtils
import v.l1_2
import app.compose4.i1_2
import app.compose4.k2_2
import widgets.Widgets

/**
 * Arity 3 is passed to Lambda to match Function3. The type captured must have depends on the kind:
 * kind 23 expects an ElvaZoTheoryState, kind 24 an Array<String>, kind 5 a z1.f0_2 style. Any kind
 * outside 0 to 24 reaches invoke's else branch and behaves like the non-23 branch of
 * workbookButton, which casts captured to SettingsViewModel only when its boolean is false.
 */
class MultiLambda(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Serves kinds 0, 1 and 4 from invoke, where constraints is the a field of the third argument.
     * Each branch measures the one measurable with e and reports the placeable's s and G to u0
     * together with a placement callback. Kind 0 hands the captured MeasuredElement to
     * PlacementWithNodeLambda variant 1; kinds 1 and 4 use PlacementLambda variants 0 and 8.
     */
    fun measure(
        scope: r1.k0_2,
        measurables: r1.h0_2,
        constraints: Long,
    ): r1.j0_2 {
        val target = captured
        when (kind) {
            0 -> {
                val placeable = measurables.e(constraints)
                return r1.k0_2.u0(
                    scope,
                    placeable.s,
                    placeable.G,
                    PlacementWithNodeLambda(placeable, 1, target as MeasuredElement),
                )
            }
            1 -> {
                val placeable = measurables.e(constraints)
                ComposeOutlines.requireCaptured(target)
                if (scope.s()) {
                    placeable.s
                    throw NullPointerException()
                }
                return r1.k0_2.u0(scope, placeable.s, placeable.G, PlacementLambda(0, placeable))
            }
            else -> {
                androidx.compose.foundation.layout.e_2.a
                androidx.compose.foundation.layout.e_2.a(y0.i_2.b, Float.NaN, Float.NaN)
                // The remembered minimum size is kept within the incoming constraints.
                val minSize = (target as d2_2).f
                // The upper 32 bits of minSize supply the width and l2.k_2.b supplies the height,
                // and coerceIn bounds each one between the lower and upper values read from
                // constraints. For example, a width of 120 with bounds 0 and 100 is measured as
                // 100, and a width of 40 with bounds 60 and 200 becomes 60. The field f read here
                // is the one kind 5 refreshes in composedModifier.
                val placeable = measurables.e(
                    l2.a_2.a(
                        constraints,
                        (minSize shr 32).toInt().coerceIn(l2.a_2.j(constraints), l2.a_2.h(constraints)),
                        0,
                        l2.k_2.b(minSize).coerceIn(l2.a_2.i(constraints), l2.a_2.g(constraints)),
                        0,
                        10,
                    ),
                )
                return r1.k0_2.u0(scope, placeable.s, placeable.G, PlacementLambda(8, placeable))
            }
        }
    }

    /**
     * Handles the string-taking kinds 16 and 18 to 22. Kind 22, and any other kind that reaches
     * this method, falls to the image branch. Only kind 16 reads text: it passes text into the
     * nested content of the text field, and every other branch ignores it.
     */
    fun renderContent(
        changed: Int,
        composer: m0.k_2,
        text: String,
    ) {
        val topStart = o6.a_2.R
        val modifier = y0.i_2.b
        val target = captured
        when (kind) {
            16 -> {
                // The change word is widened only when its bits under 0xe are all clear: g(text)
                // true ORs in 4, false ORs in 2. For example, changed 16 with g false gives 18,
                // and 18 and 0x5b is 18, so the branch calls O() and returns early when A() is
                // true. Changed 0 with g true gives 4, and 4 and 0x5b is 0, so the content is
                // always composed.
                val dirty =
                    if ((changed and 0xe) == 0) {
                        changed or (if ((composer as m0.o_2).g(text)) 4 else 2)
                    } else {
                        changed
                    }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                a0.k_2.a
                // The spacing value handed to a0.k_2.g is the literal -16 passed through
                // scaledDpValue. startColumn then receives that arrangement together with
                // alignment f0.
                val arrangement = a0.k_2.g(UiUtils.scaledDpValue(-16.0f, composer))
                val alignment = o6.a_2.f0
                val viewModel = target as TextEntryViewModel
                val impl = composer as m0.o_2
                val measurePolicy = LayoutOutlines.startColumn(impl, -483455358, arrangement, alignment, impl, -1323940314)
                val keyHash = impl.P
                val localMap = impl.o()
                t1.g_2.B.javaClass
                val factory = t1.f_2.b
                val materializer = androidx.compose.ui.layout.a_2.i(modifier)
                // The node sequence from here down to materializeAndStartContent repeats in kinds
                // 18 and 21 and in workbookButton. The composer's a field must be an m0.d_2 or the
                // branch throws. Then W() runs, then n(factory) when O is true or i0() otherwise.
                // Only after that are the measure policy and local map stored with
                // setNodeProperty. Keep every copy in this order so the four layouts stay alike.
                if (impl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.i0()
                }
                Widgets.setNodeProperty(impl, measurePolicy, t1.f_2.e)
                Widgets.setNodeProperty(impl, localMap, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                // The key-hash setter runs when O is true or when J() differs from the P value
                // read before the node sequence began, so a pass with an unchanged hash skips the
                // call.
                if (impl.O || impl.J() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartContent(impl, materializer, impl, 0, 2058660585)
                // text.value is read as a nullable String, and a null value becomes an empty
                // field. The third argument is true only while isLocked is false.
                // TextEntryCallbacks variant 3 and MergedComposableLambda variant 26 both receive
                // the same view model.
                val current = viewModel.text.value as String?
                ComposeSupport.textField(
                    current ?: "",
                    viewModel.label,
                    !viewModel.isLocked,
                    TextEntryCallbacks(viewModel, 3),
                    h40.g0_2.d0(impl, 2036593239, MergedComposableLambda(text, 26, viewModel)),
                    impl,
                    24576,
                    0,
                )
                // The header is emitted after the text field and before the closing calls, so it
                // belongs to the same column.
                UiScreens.header(viewModel, modifier, impl, 56)
                // The false, true, false, false sequence of s calls also ends kinds 18 and 21, and
                // workbookButton passes the same sequence to endLayoutGroups, so all four node
                // blocks finish the same way.
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                return
            }
            18 -> {
                // Kinds 18 to 22 test changed directly against 0x51, with no widening step.
                // Changed 16 gives 16 and 0x51 equal to 16, so the branch only calls O() and
                // returns when A() is true. Changed 0 or 17 fails the test, so the content is
                // composed.
                if ((changed and 0x51) == 16) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // The card box's modifier goes through e_2.o and then a_2.t with 2.0 and 0.0. Kind
                // 21 builds the same chain for the hint list.
                val filled = androidx.compose.foundation.layout.e_2.o(modifier)
                UiUtils.scaledDp(2.0f, composer, 6)
                val padded = androidx.compose.foundation.layout.a_2.t(filled, 2.0f, 0.0f, 2)
                val cardState = target as UserCardState
                val impl = composer as m0.o_2
                // startBox is given alignment R and false, together with the same group keys kind
                // 21 and workbookButton use.
                val measurePolicy = LayoutOutlines.startBox(impl, 733328855, topStart, false, impl, -1323940314)
                val keyHash = impl.P
                val localMap = impl.o()
                t1.g_2.B.javaClass
                val factory = t1.f_2.b
                val materializer = androidx.compose.ui.layout.a_2.i(padded)
                if (impl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.i0()
                }
                Widgets.setNodeProperty(impl, measurePolicy, t1.f_2.e)
                Widgets.setNodeProperty(impl, localMap, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                if (impl.O || impl.J() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartContent(impl, materializer, impl, 0, 2058660585)
                // UserCard is the only child of this box and receives the captured UserCardState.
                ComposeHelpersKt.UserCard(cardState, impl, 8)
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                return
            }
            19 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // Kind 19 draws only the status view for the captured ViewState, with no
                // surrounding box or column.
                AppUtils.renderStatus(modifier, target as ViewState, composer, 70)
                return
            }
            20 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // Kind 20 hands the captured SubjectState to ProgressIndicatorContent without
                // wrapping it in a layout.
                CommonComposables.ProgressIndicatorContent(target as SubjectState, composer, 8)
                return
            }
            21 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                val filled = androidx.compose.foundation.layout.e_2.o(modifier)
                UiUtils.scaledDp(2.0f, composer, 6)
                val padded = androidx.compose.foundation.layout.a_2.t(filled, 2.0f, 0.0f, 2)
                // Kind 21 repeats kind 18's box, padding and closing order, with
                // WordHintScreens.list as the only child; captured must be a WordHintState.
                val hintState = target as WordHintState
                val impl = composer as m0.o_2
                val measurePolicy = LayoutOutlines.startBox(impl, 733328855, topStart, false, impl, -1323940314)
                val keyHash = impl.P
                val localMap = impl.o()
                t1.g_2.B.javaClass
                val factory = t1.f_2.b
                val materializer = androidx.compose.ui.layout.a_2.i(padded)
                if (impl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                impl.W()
                if (impl.O) {
                    impl.n(factory)
                } else {
                    impl.i0()
                }
                Widgets.setNodeProperty(impl, measurePolicy, t1.f_2.e)
                Widgets.setNodeProperty(impl, localMap, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                if (impl.O || impl.J() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartContent(impl, materializer, impl, 0, 2058660585)
                WordHintScreens.list(hintState, impl, 8)
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // The remaining kinds, 22 in practice, render the captured ImagePracticeElement
                // and ignore text.
                val element = target as ImagePracticeElement
                val fileName = element.fileName
                val impl = composer as m0.o_2
                impl.T(612801847)
                // A locally stored copy is preferred over the remote image.
                val file: File? =
                    if (fileName == null) {
                        null
                    } else {
                        // The file is looked up under the filesDir of the Context read from
                        // LocalContext. A null fileName skips the lookup, and either that case or
                        // a null from existingFileOrNull falls back to imageUrl just below.
                        UiUtils.existingFileOrNull(File((impl.l(LocalContext) as Context).filesDir, fileName))
                    }
                impl.s(false)
                // model is a File when a local copy was found, otherwise imageUrl, which may
                // itself be null; Images.Image receives it unchanged.
                val model: Any? = file ?: element.imageUrl
                val contentScale = r6.g_2.O
                // Four values below depend on screenSize. SMALL gives top padding 8, horizontal
                // padding 8, corner 6 and height 112; every other size gives 10, 10, 8 and 140.
                // Each choice also makes a scaledDpInGroup call under its own group key.
                val screenSize = UiUtils.screenSize(impl)
                // corner starts at 8 and is lowered to 6 only in the SMALL case of the third
                // screen-size check.
                var corner = 8.0f
                val top: Float
                when (screenSize) {
                    ScreenSize.SMALL -> {
                        ComposeOutlines.scaledDpInGroup(impl, 612802247, 8.0f, impl, 6, false)
                        top = 8.0f
                    }
                    else -> {
                        ComposeOutlines.scaledDpInGroup(impl, 612802365, 10.0f, impl, 6, false)
                        top = 10.0f
                    }
                }
                val topPadded = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, top, 0.0f, 0.0f, 13)
                val horizontal: Float
                when (UiUtils.screenSize(impl)) {
                    ScreenSize.SMALL -> {
                        ComposeOutlines.scaledDpInGroup(impl, 612802570, 8.0f, impl, 6, false)
                        horizontal = 8.0f
                    }
                    else -> {
                        ComposeOutlines.scaledDpInGroup(impl, 612802688, 10.0f, impl, 6, false)
                        horizontal = 10.0f
                    }
                }
                val padded = androidx.compose.foundation.layout.a_2.t(topPadded, horizontal, 0.0f, 2)
                when (UiUtils.screenSize(impl)) {
                    ScreenSize.SMALL -> {
                        corner = 6.0f
                        ComposeOutlines.scaledDpInGroup(impl, 612802944, 6.0f, impl, 6, false)
                    }
                    else -> ComposeOutlines.scaledDpInGroup(impl, 612803073, 8.0f, impl, 6, false)
                }
                // The rounded shape from g0.h_2.a(corner) is applied through draw.a_2.b before
                // e_2.g. The height chosen below is applied last through e_2.h.
                val clipped = androidx.compose.foundation.layout.e_2.g(
                    androidx.compose.ui.draw.a_2.b(padded, g0.h_2.a(corner)),
                )
                val height: Float
                when (UiUtils.screenSize(impl)) {
                    ScreenSize.SMALL -> {
                        height = 112.0f
                        ComposeOutlines.scaledDpInGroup(impl, 612803330, 112.0f, impl, 6, false)
                    }
                    else -> {
                        height = 140.0f
                        ComposeOutlines.scaledDpInGroup(impl, 612803451, 140.0f, impl, 6, false)
                    }
                }
                // On a SMALL screen the image ends up 112 tall, with 8 of top and side padding and
                // corner 6; on any other size it is 140 tall with 10 and corner 8. The content
                // description passed is an empty string, and contentScale is r6.g_2.O.
                Images.Image(
                    model,
                    "",
                    androidx.compose.foundation.layout.e_2.h(clipped, height),
                    null,
                    contentScale,
                    null,
                    impl,
                    1572920,
                    952,
                )
                return
            }
        }
    }

    /**
     * Handles kinds 8, 11, 12 and 14, plus kind 24 through else. None of these branches reads
     * scope or changed, and none has the early-return check the other helpers use.
     */
    fun animatedContent(
        scope: AnimatedVisibilityScope,
        composer: m0.k_2,
        changed: Int,
    ) {
        val modifier = y0.i_2.b
        val target = captured
        when (kind) {
            8 -> {
                // Kind 8 builds an ACCENT BorderedButton from the literals 20 for the bottom
                // padding, 20 for the shape and 1.5 for the border. DialogueAction variant 1 and
                // ComposableContentLambda variant 14 both receive the captured DialogueState.
                UiUtils.scaledDp(20.0f, composer, 6)
                val bottomPadded = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, 0.0f, 0.0f, 20.0f, 7)
                val style = BorderStyle.ACCENT
                UiUtils.scaledDp(20.0f, composer, 6)
                val shape = g0.h_2.a(20.0f)
                UiUtils.scaledDp(1.5f, composer, 6)
                val dialogue = target as DialogueState
                Widgets.BorderedButton(
                    bottomPadded,
                    style,
                    shape,
                    1.5f,
                    0L,
                    DialogueAction(dialogue, 1),
                    false,
                    null,
                    false,
                    null,
                    false,
                    false,
                    h40.g0_2.d0(composer, 2020505388, ComposableContentLambda(dialogue, 14)),
                    composer,
                    0,
                    384,
                    4048,
                )
                return
            }
            11 -> {
                // Kinds 11 and 12 hand the captured view model straight to a whole-screen
                // composable; kind 12 also passes the empty modifier.
                PagerScreensKt.OnboardingScreen(target as PagerViewModel, composer, 8)
                return
            }
            12 -> {
                AppForegroundScreens.AppForegroundScreen(target as AppForegroundViewModel, modifier, composer, 56)
                return
            }
            14 -> {
                // Kind 14 casts captured to a0.t. It passes GradientBars the modifier returned by
                // b, which is built from e_2.g and alignment S.
                Decorations.GradientBars(
                    (target as a0.t).b(androidx.compose.foundation.layout.e_2.g(modifier), o6.a_2.S),
                    composer,
                    0,
                )
                return
            }
            else -> {
                // The else branch, reached by kind 24, shows a status label for element 1 of the
                // captured Array<String>. The array needs at least two entries, or the read throws
                // ArrayIndexOutOfBoundsException. The modifier chain applies -10, 40 and 16 in
                // that order through a_2.p, a_2.t and a_2.v.
                UiUtils.scaledDp(-10.0f, composer, 6)
                val shifted = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, -10.0f, 1)
                UiUtils.scaledDp(40.0f, composer, 6)
                val padded = androidx.compose.foundation.layout.a_2.t(shifted, 40.0f, 0.0f, 2)
                UiUtils.scaledDp(16.0f, composer, 6)
                ComposeHelpersKt.statusLabel(
                    0,
                    0,
                    composer,
                    androidx.compose.foundation.layout.a_2.v(padded, 0.0f, 0.0f, 0.0f, 16.0f, 7),
                    (target as Array<String>)[1],
                )
                return
            }
        }
    }

    /**
     * Builds a modifier for kinds 3, 5, 6 and 9, plus kind 10 through else. Each stored value is
     * read with J() and replaced through f0 only when a change check is true or J() returns the
     * sentinel K, so it carries over to later passes with the same inputs. Every T call here is
     * balanced by an s(false) before the next T or the return. Kinds 3 and 5 ignore the incoming
     * modifier; kinds 6, 9 and 10 wrap it.
     */
    fun composedModifier(
        modifier: y0.l_2,
        composer: m0.k_2,
    ): y0.l_2 {
        val empty = i6.b_2.K
        val target = captured
        when (kind) {
            3 -> {
                val impl = composer as m0.o_2
                impl.T(-1608161351)
                val callback = target as Function1<*, *>
                // The a0.x_2 wrapper around the captured callback is rebuilt only when g(callback)
                // is true or J() returns K, and kind 3 returns that wrapper itself.
                impl.T(1157296644)
                val changed = impl.g(callback)
                var remembered = impl.J()
                if (changed || remembered === empty) {
                    remembered = a0.x_2(callback)
                    impl.f0(remembered)
                }
                impl.s(false)
                val result = remembered as a0.x_2
                impl.s(false)
                return result
            }
            5 -> {
                val impl = composer as m0.o_2
                impl.T(1582736677)
                // Density, font family resolver and layout direction are read from three m1_2
                // locals and feed all three stored values below.
                val density = impl.l(m1_2.e) as l2.b_2
                val fontFamilyResolver = impl.l(m1_2.h) as e2.r_2
                val layoutDirection = impl.l(m1_2.k) as l2.l_2
                val style = target as z1.f0_2
                // The style is re-resolved through o_2.H when g reports a change in style or
                // layoutDirection. Both g calls always run, because Kotlin's Boolean or does not
                // short-circuit.
                impl.T(511388516)
                val styleChanged = impl.g(style) or impl.g(layoutDirection)
                var resolved = impl.J()
                if (styleChanged || resolved === empty) {
                    resolved = kotlin.jvm.internal.o_2.H(style, layoutDirection)
                    impl.f0(resolved)
                }
                impl.s(false)
                val resolvedStyle = resolved as z1.f0_2
                impl.T(511388516)
                val resolverChanged = impl.g(fontFamilyResolver) or impl.g(resolvedStyle)
                var typefaceState = impl.J()
                if (resolverChanged || typefaceState === empty) {
                    // Missing span fields get defaults before resolving. A null font weight
                    // becomes e2.d0_2.K, a null font style becomes 0, and a null font synthesis
                    // becomes 1. For a style that sets only a weight, the resolver receives that
                    // weight with 0 and 1.
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val fontWeight = spanStyle.c ?: e2.d0_2.K
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 1
                    typefaceState = (fontFamilyResolver as e2.t).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    impl.f0(typefaceState)
                }
                impl.s(false)
                val typeface = typefaceState as h3_2
                impl.T(-492369756)
                // The d2_2 holder is created only when J() returns K; after that it is mutated in
                // place and never replaced.
                var sizeHolder = impl.J()
                if (sizeHolder === empty) {
                    sizeHolder = d2_2(layoutDirection, density, fontFamilyResolver, style, typeface.value)
                    impl.f0(sizeHolder)
                }
                impl.s(false)
                val sizeCache = sizeHolder as d2_2
                val value = typeface.value
                // The minimum size is recomputed only when one of its inputs changed.
                if (layoutDirection !== sizeCache.a || density != sizeCache.b || fontFamilyResolver != sizeCache.c ||
                    resolvedStyle != sizeCache.d || value != sizeCache.e
                ) {
                    // The five inputs are stored before f is recomputed, so the next pass compares
                    // against these values. layoutDirection is compared by identity, and the other
                    // four use equals.
                    sizeCache.a = layoutDirection
                    sizeCache.b = density
                    sizeCache.c = fontFamilyResolver
                    sizeCache.d = resolvedStyle
                    sizeCache.e = value
                    // f is the packed size that the kind 4 measure step unpacks, with the width in
                    // its upper 32 bits.
                    sizeCache.f = r1_2.a(resolvedStyle, density, fontFamilyResolver, r1_2.a, 1)
                }
                // The returned modifier starts from y0.i_2.b, not from the incoming modifier. It
                // wraps the holder in a new MultiLambda of kind 4, whose measure step reads f.
                val result = androidx.compose.ui.layout.a_2.g(y0.i_2.b, MultiLambda(sizeCache, 4))
                impl.s(false)
                return result
            }
            6 -> {
                val impl = composer as m0.o_2
                impl.T(1980580247)
                val density = impl.l(m1_2.e) as l2.b_2
                impl.T(-492369756)
                var remembered = impl.J()
                if (remembered === empty) {
                    // The stored size starts from l2.k_2(0L) and lasts across passes, since it is
                    // created only when J() returns K.
                    remembered = kotlin.jvm.internal.o_2.E(l2.k_2(0L))
                    impl.f0(remembered)
                }
                impl.s(false)
                val sizeState = remembered as m0.c1_2
                // w.q0_2 variant 6 gets the captured j0.q0_2 and sizeState. The listener from
                // j0.v0_2 gets density and the same sizeState, so both are handed one stored
                // object.
                val centerProvider = w.q0_2(target as j0.q0_2, 6, sizeState)
                impl.T(-784120818)
                val changed = impl.g(sizeState) or impl.g(density)
                var sizeListener = impl.J()
                // The listener is rebuilt when g reports a change in sizeState or density, or when
                // J() returns K.
                if (changed || sizeListener === empty) {
                    sizeListener = j0.v0_2(density, sizeState, 1)
                    impl.f0(sizeListener)
                }
                val onSizeChanged = sizeListener as Function1<*, *>
                impl.s(false)
                j0.i0_2.a
                // i1_2 variant 2 carries both the provider and the listener into ja.a_2.E, applied
                // to the incoming modifier.
                val result = ja.a_2.E(modifier, i1_2(centerProvider, 2, onSizeChanged))
                impl.s(false)
                return result
            }
            9 -> {
                val impl = composer as m0.o_2
                impl.T(410131718)
                val scrollState = target as k2_2
                // Alpha moves toward 1 when e() is true and toward 0 otherwise. The tween lasts
                // 150 when heading for 1 and 500 when heading for 0, so the bar appears faster
                // than it fades.
                val alpha = v.i_2.a(
                    if (scrollState.e()) 1.0f else 0.0f,
                    CommonComposables.tweenSpec(if (scrollState.e()) 150 else 500, 0, null, 6),
                    impl,
                )
                UiUtils.scaledDp(34.0f, impl, 6)
                UiUtils.scaledDp(6.0f, impl, 6)
                UiUtils.scaledDp(15.0f, impl, 6)
                UiUtils.scaledDp(4.0f, impl, 6)
                // The draw callback is rebuilt when g or d reports a change in the state, the
                // alpha, or any of the sizes 15, 6, 4 and 34, or when J() returns K. Every g and d
                // call runs, since or does not short-circuit.
                impl.T(2040877409)
                val stateChanged = impl.g(scrollState) or impl.g(alpha)
                val sizesChanged = impl.d(15.0f) or stateChanged or impl.d(6.0f)
                val anyChanged = impl.d(4.0f) or sizesChanged or impl.d(34.0f)
                var remembered = impl.J()
                if (anyChanged || remembered === empty) {
                    // Variant 0 of ScrollbarDrawLambda is built here for a k2_2 state; the else
                    // branch builds variant 1 for a b0.g0_2 state.
                    remembered = ScrollbarDrawLambda(scrollState, alpha, 0)
                    impl.f0(remembered)
                }
                val draw = remembered as Function1<*, *>
                impl.s(false)
                // The draw modifier from draw.a_2.f wraps the incoming modifier, unlike kinds 3
                // and 5.
                val result = androidx.compose.ui.draw.a_2.f(modifier, draw)
                impl.s(false)
                return result
            }
            else -> {
                // Kind 10 repeats kind 9 step for step, with a b0.g0_2 state, its own group keys
                // and ScrollbarDrawLambda variant 1.
                val impl = composer as m0.o_2
                impl.T(-1277885907)
                val listState = target as b0.g0_2
                val alpha = v.i_2.a(
                    if (listState.e()) 1.0f else 0.0f,
                    CommonComposables.tweenSpec(if (listState.e()) 150 else 500, 0, null, 6),
                    impl,
                )
                UiUtils.scaledDp(34.0f, impl, 6)
                UiUtils.scaledDp(6.0f, impl, 6)
                UiUtils.scaledDp(15.0f, impl, 6)
                UiUtils.scaledDp(4.0f, impl, 6)
                impl.T(-550347642)
                val stateChanged = impl.g(listState) or impl.g(alpha)
                val sizesChanged = impl.d(15.0f) or stateChanged or impl.d(6.0f)
                val anyChanged = impl.d(4.0f) or sizesChanged or impl.d(34.0f)
                var remembered = impl.J()
                if (anyChanged || remembered === empty) {
                    remembered = ScrollbarDrawLambda(listState, alpha, 1)
                    impl.f0(remembered)
                }
                val draw = remembered as Function1<*, *>
                impl.s(false)
                val result = androidx.compose.ui.draw.a_2.f(modifier, draw)
                impl.s(false)
                return result
            }
        }
    }

    /**
     * Serves kind 23, plus every kind outside 0 to 24 that invoke's else branch forwards. Both
     * branches widen changed through h(value): false ORs in 2, true ORs in 4. So changed 16 with
     * value false becomes 18 and returns early after O() when A() is true.
     */
    fun workbookButton(
        value: Boolean,
        composer: m0.k_2,
        changed: Int,
    ) {
        val modifier = y0.i_2.b
        val target = captured
        when (kind) {
            23 -> {
                val dirty =
                    if ((changed and 0xe) == 0) {
                        changed or (if (!(composer as m0.o_2).h(value)) 2 else 4)
                    } else {
                        changed
                    }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // true shows the delete label and false shows the add label. captured must be an
                // ElvaZoTheoryState.
                val label = (target as ElvaZoTheoryState).strings.get(
                    if (value) LocalizationKey.delete_from_workbook else LocalizationKey.add_to_work_book,
                )
                // The font size is 14 on a compact screen and 16 otherwise, each scaled inside its
                // own keyed group.
                val textStyle = AppTypography.buttonText
                val color = AppColors.button
                val fontSize: Long
                if (UiUtils.isCompactScreen(composer)) {
                    val impl = composer as m0.o_2
                    fontSize = LayoutOutlines.scaledSpInGroup(impl, 1876309537, 14.0f, impl, false)
                } else {
                    val impl = composer as m0.o_2
                    fontSize = LayoutOutlines.scaledSpInGroup(impl, 1876309624, 16.0f, impl, false)
                }
                // styledButton receives 0, 48 and 96 unchanged, together with the chosen size, the
                // button color, the button text style and the localized label.
                ButtonUtils.styledButton(0, 48, 96, color, fontSize, 0L, composer, modifier, textStyle, label)
                return
            }
            else -> {
                val dirty =
                    if ((changed and 0xe) == 0) {
                        changed or (if (!(composer as m0.o_2).h(value)) 2 else 4)
                    } else {
                        changed
                    }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as m0.o_2
                    if (impl.A()) {
                        impl.O()
                        return
                    }
                }
                // The other kinds branch on value. True builds a box from e_2.e with alignment V
                // holding a single m2_2.b call. False builds a scrolling list. Each branch opens
                // with its own T key and ends with s(false).
                if (value) {
                    val impl = composer as m0.o_2
                    impl.T(1546335487)
                    val filled = androidx.compose.foundation.layout.e_2.e(modifier)
                    val measurePolicy = LayoutOutlines.startBox(impl, 733328855, o6.a_2.V, false, impl, -1323940314)
                    val keyHash = impl.P
                    val localMap = impl.o()
                    t1.g_2.B.javaClass
                    val factory = t1.f_2.b
                    val materializer = androidx.compose.ui.layout.a_2.i(filled)
                    if (impl.a !is m0.d_2) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    impl.W()
                    if (impl.O) {
                        impl.n(factory)
                    } else {
                        impl.i0()
                    }
                    Widgets.setNodeProperty(impl, measurePolicy, t1.f_2.e)
                    Widgets.setNodeProperty(impl, localMap, t1.f_2.d)
                    val setKeyHash = t1.f_2.f
                    if (impl.O || impl.J() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    // This copy of the node sequence uses invokeMaterializer with an i2_2 wrapper
                    // and endLayoutGroups, where renderContent uses materializeAndStartContent and
                    // four s calls.
                    ComposeOutlines.invokeMaterializer(0, materializer, i2_2(impl), impl, 2058660585)
                    m2_2.b(null, 0L, 0.0f, 0L, 0, impl, 0, 31)
                    ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
                    impl.s(false)
                } else {
                    val impl = composer as m0.o_2
                    impl.T(1546335754)
                    val listState = b0.j0_2.a(0, impl, 3)
                    val filled = androidx.compose.foundation.layout.e_2.e(modifier)
                    UiUtils.scaledDp(50.0f, impl, 6)
                    UiUtils.scaledDp(100.0f, impl, 6)
                    // The same list state feeds both verticalScrollbar, with 50 and 100, and
                    // qc.z0_2.i, so the scrollbar and the list share one state.
                    val withScrollbar = ScrollModifiers.verticalScrollbar(filled, listState, 50.0f, 100.0f)
                    val alignment = o6.a_2.e0
                    a0.k_2.a
                    UiUtils.scaledDp(-8.0f, impl, 6)
                    // Item spacing is -8 with alignment b0, and the list alignment is e0. The
                    // items come from SettingsLambda variant 2, which holds the captured
                    // SettingsViewModel.
                    qc.z0_2.i(
                        withScrollbar,
                        listState,
                        null,
                        false,
                        a0.k_2.i(-8.0f, o6.a_2.b0),
                        alignment,
                        null,
                        false,
                        SettingsLambda(target as SettingsViewModel, 2),
                        impl,
                        196608,
                        204,
                    )
                    impl.s(false)
                }
                return
            }
        }
    }

    /**
     * Dispatches on kind. Measuring kinds read constraints from the a field of the third argument.
     * Composable kinds cast the second argument to m0.k_2 and the third to a change word. Some
     * branches cast an argument only to check its type, so a wrong type throws ClassCastException
     * even where the value is unused.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ): Any? {
        val target = captured
        return when (kind) {
            0 -> measure(first as r1.k0_2, second as r1.h0_2, (third as l2.a_2).a)
            1 -> measure(first as r1.k0_2, second as r1.h0_2, (third as l2.a_2).a)
            // Kind 2 casts the first argument to l1_2 and returns the captured v.d0_2 unchanged,
            // between a T call and s(false).
            2 -> {
                first as l1_2
                val composer = second as m0.k_2
                (third as Number).toInt()
                val impl = composer as m0.o_2
                impl.T(438406499)
                val spec = target as v.d0_2
                impl.s(false)
                spec
            }
            3 -> {
                val modifier = first as y0.l_2
                val composer = second as m0.k_2
                (third as Number).toInt()
                composedModifier(modifier, composer)
            }
            4 -> measure(first as r1.k0_2, second as r1.h0_2, (third as l2.a_2).a)
            5 -> {
                val modifier = first as y0.l_2
                val composer = second as m0.k_2
                (third as Number).toInt()
                composedModifier(modifier, composer)
            }
            6 -> {
                val modifier = first as y0.l_2
                val composer = second as m0.k_2
                (third as Number).toInt()
                composedModifier(modifier, composer)
            }
            7 -> {
                // Kind 7 takes first from index second up to, but not including, third, so
                // ("abcdef", 1, 4) passes "bcd" on. Indices outside 0 ≤ start ≤ end ≤ length throw
                // StringIndexOutOfBoundsException. The result of e7.a_2.L with the captured g2.d_2
                // is returned.
                val part = (first as String).substring((second as Number).toInt(), (third as Number).toInt())
                e7.a_2.L(part, target as g2.d_2)
            }
            8 -> {
                animatedContent(first as AnimatedVisibilityScope, second as m0.k_2, (third as Number).toInt())
                Unit
            }
            9 -> {
                val modifier = first as y0.l_2
                val composer = second as m0.k_2
                (third as Number).toInt()
                composedModifier(modifier, composer)
            }
            10 -> {
                val modifier = first as y0.l_2
                val composer = second as m0.k_2
                (third as Number).toInt()
                composedModifier(modifier, composer)
            }
            11 -> {
                animatedContent(first as AnimatedVisibilityScope, second as m0.k_2, (third as Number).toInt())
                Unit
            }
            12 -> {
                animatedContent(first as AnimatedVisibilityScope, second as m0.k_2, (third as Number).toInt())
                Unit
            }
            // Kind 13 widens dirty with i(content), ORing in 4 when true and 2 when false. It then
            // calls only O() when dirty and 0x5b equals 18 and A() is true. Every path yields
            // Unit.
            13 -> {
                val content = first as Function2<Any?, Any?, Any?>
                val composer = second as m0.k_2
                var dirty = (third as Number).toInt()
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if ((composer as m0.o_2).i(content)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18 && (composer as m0.o_2).A()) {
                    (composer as m0.o_2).O()
                } else {
                    val nameEntry = target as NameEntryViewModel
                    // An empty name shows the hint text instead of the content.
                    if ((nameEntry.name.value as CharSequence).length == 0) {
                        val impl = composer as m0.o_2
                        impl.T(-1659537531)
                        val enterName = LocalizationKey.enter_name
                        val hint = nameEntry.strings.get(enterName)
                        val style = AppTypography.hintText
                        val fontSize = UiUtils.scaledSp(16.0f, impl)
                        // The hint uses AppColors.hint at 0.5 alpha, a scaled 16 sp size and the
                        // hintText style; k2.i_2(1) and the trailing integers pass straight
                        // through.
                        r4_2.b(
                            hint,
                            null,
                            e1.u_2.b(AppColors.hint, 0.5f),
                            fontSize,
                            null,
                            null,
                            style,
                            0L,
                            null,
                            k2.i_2(1),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            impl,
                            1573248,
                            0,
                            130482,
                        )
                        impl.s(false)
                    } else {
                        val impl = composer as m0.o_2
                        impl.T(-1659536977)
                        // Only dirty and 0xe is forwarded, so the content receives the 4 or 2 from
                        // the i(content) check, or whatever those bits already held.
                        content.invoke(impl, dirty and 0xe)
                        impl.s(false)
                    }
                }
                Unit
            }
            14 -> {
                animatedContent(first as AnimatedVisibilityScope, second as m0.k_2, (third as Number).toInt())
                Unit
            }
            15 -> {
                // Kind 15 casts the first argument only to check its type and calls O() when the
                // third argument and 0x51 equals 16 and A() is true. Otherwise it draws the final
                // test section, and isSubmitted.value must be a Boolean or the cast throws.
                first as LazyItemScope
                val composer = second as m0.k_2
                val dirty = (third as Number).toInt()
                if ((dirty and 0x51) == 16 && (composer as m0.o_2).A()) {
                    (composer as m0.o_2).O()
                } else {
                    val finalTest = target as FinalTestViewModel
                    val selection = finalTest.selection
                    val testState = finalTest.testState
                    val finalTestKey = LocalizationKey.final_test
                    UiScreens.finalTestSection(
                        selection,
                        testState,
                        finalTest.strings.get(finalTestKey),
                        finalTest.isSubmitted.value as Boolean,
                        composer,
                        64,
                    )
                }
                Unit
            }
            16 -> {
                // Kinds 16 and 18 to 22 all take this path into renderContent, whose own kind test
                // picks the layout; kind 22 lands in its image branch.
                val text = first as String
                val composer = second as m0.k_2
                renderContent((third as Number).toInt(), composer, text)
                Unit
            }
            17 -> {
                // Kind 17 casts its three arguments only to check their types, then ignores them
                // and calls reload on the captured SceneDisplayViewModel.
                first as List<*>
                (second as Number).toInt()
                third as Function1<*, *>
                (target as SceneDisplayViewModel).reload()
                Unit
            }
            18 -> {
                val text = first as String
                val composer = second as m0.k_2
                renderContent((third as Number).toInt(), composer, text)
                Unit
            }
            19 -> {
                val text = first as String
                val composer = second as m0.k_2
                renderContent((third as Number).toInt(), composer, text)
                Unit
            }
            20 -> {
                val text = first as String
                val composer = second as m0.k_2
                renderContent((third as Number).toInt(), composer, text)
                Unit
            }
            21 -> {
                val text = first as String
                val composer = second as m0.k_2
                renderContent((third as Number).toInt(), composer, text)
                Unit
            }
            22 -> {
                val text = first as String
                val composer = second as m0.k_2
                renderContent((third as Number).toInt(), composer, text)
                Unit
            }
            // Kind 23 and the else branch both go to workbookButton. There, kind 23 draws the add
            // or delete button, and every other kind draws the m2_2.b box or the settings list,
            // depending on the boolean.
            23 -> {
                workbookButton(first as Boolean, second as m0.k_2, (third as Number).toInt())
                Unit
            }
            24 -> {
                // Kind 24 reaches animatedContent's else branch, which shows the status label from
                // element 1 of the captured array.
                animatedContent(first as AnimatedVisibilityScope, second as m0.k_2, (third as Number).toInt())
                Unit
            }
            else -> {
                workbookButton(first as Boolean, second as m0.k_2, (third as Number).toInt())
                Unit
            }
        }
    }
}
