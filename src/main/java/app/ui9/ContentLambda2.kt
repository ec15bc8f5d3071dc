/*
 * Builds four Compose screens and two non-UI callbacks behind one two-argument function object,
 * with tag choosing the behaviour. invoke sends tags 0, 2, 3 and 4 to drawContent, which casts the
 * four stored arguments and calls a private draw helper: a crossfading alpha layer, the intro
 * animation, or the lessons or categories tab-and-pager screen. Tag 1 turns a position into a
 * GridSelection with indices capped at 9. Any other tag reads a zip extended-timestamp extra field
 * into three holders. Each tag must be built with the argument types its branch casts to.
 */
package app.ui9

import android.content.Context
import android.content.res.Configuration
import assets.AnimationAsset
import board.BoardViewModel
import categories.CategoriesAction
import categories.CategoriesViewModel
import categorymodel.CategoryKind
import categorymodel.CategoryTab
import effects.IntroEffect
import grid.Direction
import grid.GridSelection
import intro.IntroState
import java.io.IOException
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lessonmodel.LessonKind
import lessonmodel.LessonTab
import lessons.LessonsAction
import lessons.LessonsViewModel
import text.TextKey
import unnamed.ComposeOutline
import unnamed.PagerPageLambda

/**
 * The four arguments are stored untyped and every branch casts them, so a mismatch between tag and
 * argument types fails with ClassCastException when the object is invoked, not when it is
 * constructed.
 */
class ContentLambda2(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val tag: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Maps tag to a helper: 0 is the crossfade, 2 the intro, 3 lessons, and every other value
     * categories. The helper runs unless changed masked with 0xb equals 2 and composerImpl.A()
     * returns true; in that case O() is called instead. For example, changed = 6 gives 6 and 11 =
     * 2, so A() decides, while changed = 1 gives 1 and the helper always runs.
     */
    fun drawContent(composer: m0.k_2, changed: Int) {
        val composerImpl = composer as m0.o_2
        when (tag) {
            0 -> {
                if ((changed and 0xb) != 2 || !composerImpl.A()) {
                    return drawCrossfadeContent(firstArg as v.r1_2, secondArg as v.d0_2, thirdArg, fourthArg as q10.l_2, composerImpl)
                }
                composerImpl.O()
            }

            2 -> {
                if ((changed and 0xb) != 2 || !composerImpl.A()) {
                    return drawIntroContent(firstArg as y0.l_2, secondArg as IntroState, thirdArg as v.e_2, fourthArg as AnimationAsset, composerImpl)
                }
                composerImpl.O()
            }

            3 -> {
                if ((changed and 0xb) != 2 || !composerImpl.A()) {
                    return drawLessonsContent(firstArg as y0.l_2, secondArg as e0.f0_2, thirdArg as LessonsViewModel, fourthArg as Context, composerImpl)
                }
                composerImpl.O()
            }

            else -> {
                if ((changed and 0xb) != 2 || !composerImpl.A()) {
                    return drawCategoriesContent(firstArg as y0.l_2, secondArg as e0.f0_2, thirdArg as CategoriesViewModel, fourthArg as Context, composerImpl)
                }
                composerImpl.O()
            }
        }
    }

    /**
     * Tags 0, 2, 3 and 4 treat p1 as the composer and p2 as the changed bits; tag 1 and all other
     * tags handle non-UI input instead. Every branch ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            2, 0 -> drawContent(p1 as m0.k_2, (p2 as Number).toInt())

            4 -> drawContent(p1 as m0.k_2, (p2 as Number).toInt())

            3 -> drawContent(p1 as m0.k_2, (p2 as Number).toInt())

            1 -> {
                // b() is called on the change before its field c is read as the position used by
                // all the arithmetic below.
                val change = p1 as o1.s_2
                change.b()
                val boardViewModel = firstArg as BoardViewModel
                val position = change.c
                val x = d1.c_2.c(position)
                val cellSize = secondArg as m0.c1_2<*>
                // Each axis is divided by the current cell size from secondArg to give a position
                // in cell units; for example, x = 250 with a cell size of 50 gives 5.0. A NaN
                // quotient, such as 0 divided by 0, is turned into null, and that axis index then
                // stays 0.
                var xCells: Float? = x / (cellSize.getValue() as Number).toFloat()
                val isNumber = !java.lang.Float.isNaN(xCells!!.toFloat())
                var yCells: Float? = null
                if (!isNumber) {
                    xCells = null
                }
                val xIndex = if (xCells != null) s10.c_2.b(xCells) else 0
                val yValue = d1.c_2.d(position) / (cellSize.getValue() as Number).toFloat()
                if (!java.lang.Float.isNaN(yValue.toFloat())) {
                    yCells = yValue
                }
                var yIndex = 0
                if (yCells != null) {
                    yIndex = s10.c_2.b(yCells)
                }
                // The a field of thirdArg's current value is the reference point, so the direction
                // compares this position with that stored start rather than with the previous
                // event.
                val start = ((thirdArg as m0.c1_2<*>).getValue() as d1.c_2).a
                // Movement below a quarter of the screen density counts as staying on that axis
                val threshold = (fourthArg as Configuration).densityDpi * 0.25f
                // The Horizontal test comes first, so a move that stays inside the threshold on
                // both axes counts as Horizontal. With densityDpi 440 the threshold is 110: a
                // y-difference of 50 with an x-difference of 300 is Horizontal, a y-difference of
                // 200 with an x-difference of 40 is Vertical, and 200 on both is Diagonal.
                val direction = if (d1.c_2.d(start) - d1.c_2.d(position) < threshold && d1.c_2.d(start) - d1.c_2.d(position) > -threshold) {
                    Direction.Horizontal
                } else if (d1.c_2.c(start) - d1.c_2.c(position) < threshold && d1.c_2.c(start) - d1.c_2.c(position) > -threshold) {
                    Direction.Vertical
                } else {
                    Direction.Diagonal
                }
                // Only the upper bound is capped: an index of 9 or more becomes 9, and smaller
                // values pass through unchanged.
                val clampedY = if (yIndex >= 9) 9 else yIndex
                val clampedX = if (xIndex >= 9) 9 else xIndex
                val selection = GridSelection(clampedX, clampedY, direction)
                boardViewModel.selections.f(selection)
            }

            else -> {
                // For tags outside 0 to 4, p1 is a zip extra-field header id and p2 is that
                // field's data size. Header ids other than the extended timestamp one are ignored,
                // and nothing is read from the source.
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // 0x5455: zip extended timestamp extra field
                if (headerId == 21589) {
                    var requiredSize = 1L
                    // The flag byte needs one byte of data, so a data size of 0 is rejected before
                    // anything is read.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = firstArg as k50.j_2
                    // The byte is masked with 0xFF, and bits 0, 1 and 2 then mark last-modified,
                    // last-access and created times.
                    val flags = source.readByte().toInt() and 0xFF
                    val hasLastModified = if ((flags and 1) == 1) 1 else 0
                    val hasLastAccess = if ((flags and 2) == 2) 1 else 0
                    var hasCreated = 0
                    if ((flags and 4) == 4) {
                        hasCreated = 1
                    }
                    // requiredSize counts the flag byte plus four per present time. Flags 3 need 1
                    // + 4 + 4 = 9, flags 7 need 13, and flags 0 need 1. Assigning 5 here is
                    // equivalent to adding 4 because the value is still 1 at this point.
                    if (hasLastModified != 0) {
                        requiredSize = 5L
                    }
                    if (hasLastAccess != 0) {
                        requiredSize += 4L
                    }
                    if (dataSize < (if (hasCreated != 0) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // The reads run in modified, access, created order and are skipped for absent
                    // flags, so each s() call reaches the next present field. Each value is
                    // multiplied by 1000 before it is stored in the matching holder's s field.
                    if (hasLastModified != 0) {
                        (secondArg as kotlin.jvm.internal.d0_2).s = source.s() * 1000L
                    }
                    if (hasLastAccess != 0) {
                        (thirdArg as kotlin.jvm.internal.d0_2).s = source.s() * 1000L
                    }
                    if (hasCreated != 0) {
                        (fourthArg as kotlin.jvm.internal.d0_2).s = source.s() * 1000L
                    }
                }
            }
        }
        return Unit
    }
}

/**
 * Draws content inside a Box whose alpha layer is animated by transition, using 1.0 when the
 * compared state equals targetState and 0.0 otherwise. For a transition whose currentState is A
 * and transitionTarget is B, with targetState B, initialAlpha is 0.0 and targetAlpha is 1.0; with
 * targetState A the two values swap.
 */
private fun drawCrossfadeContent(transition: v.r1_2, animationSpec: v.d0_2, targetState: Any?, content: q10.l_2, composer: m0.o_2) {
    val specLambda = AnimationSpecLambda(animationSpec, 2)
    // Every T call in this function is followed later by a matching s(false) in the same order, so
    // adding or removing one also requires adding or removing its partner.
    composer.T(-1338768149)
    val converter = v.w1_2.a
    composer.T(-142660079)
    val currentState = transition.b()
    composer.T(-438678252)
    val initialAlpha = if (currentState == targetState) 1.0f else 0.0f
    composer.s(false)
    val transitionTarget = transition.d()
    composer.T(-438678252)
    val targetAlpha = if (transitionTarget != targetState) 0.0f else 1.0f
    composer.s(false)
    val alphaAnimation = w6.i_2.Z0(transition, initialAlpha, targetAlpha, specLambda.c(transition.c(), composer, 0) as v.d0_2, converter, composer)
    composer.s(false)
    composer.s(false)
    composer.T(1359007942)
    val animationChanged = composer.g(alphaAnimation)
    // layerBlock persists across calls through J(). A new AlphaLayerLambda is created and stored
    // with f0 only when g reports that alphaAnimation changed or J() returned i6.b_2.K; otherwise
    // the stored block is reused.
    var layerBlock = composer.J()
    if (animationChanged || layerBlock === i6.b_2.K) {
        layerBlock = AlphaLayerLambda(alphaAnimation, 0)
        composer.f0(layerBlock)
    }
    composer.s(false)
    val modifier = androidx.compose.ui.graphics.a_2.n(y0.i_2.b, layerBlock as Function1<*, *>)
    // Box
    val measurePolicy = l.d0_2.u(composer, 733328855, o6.a_2.R, false, composer, -1323940314)
    val compositeKey = composer.P
    val localMap = composer.o()
    val nodeFactory = t1.f_2.b
    val materializer = androidx.compose.ui.layout.a_2.i(modifier)
    // Every helper in this file repeats this node sequence: bz.c_2.d0 is called when composer.a is
    // not an m0.d_2, W() comes before node handling, and n(nodeFactory) runs when composer.O is
    // true while i0() runs otherwise.
    if (composer.a !is m0.d_2) {
        bz.c_2.d0()
    }
    composer.W()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.i0()
    }
    // The measure policy and local map are written through o2 before the composite key, and the
    // key is rewritten only when composer.O is true or J() differs from compositeKey.
    ez.d_2.o2(composer, measurePolicy, t1.f_2.e)
    ez.d_2.o2(composer, localMap, t1.f_2.d)
    val setCompositeKey = t1.f_2.f
    if (composer.O || composer.J() != compositeKey) {
        ComposeOutline.setCompositeKey(compositeKey, composer, compositeKey, setCompositeKey)
    }
    ComposeOutline.beginContent(composer, materializer, composer, 0, 2058660585)
    // content receives targetState, the same value the two alpha choices compare against.
    content.c(targetState, composer, 0)
    ComposeOutline.endGroups(composer, false, true, false, false)
}

/**
 * Draws animation inside a Box, using alpha.e() as the value passed to the draw modifier. After
 * the Box's groups are closed, it calls j6.d_2.F with introState and a new IntroEffect that shares
 * the same alpha holder.
 */
private fun drawIntroContent(modifier: y0.l_2, introState: IntroState, alpha: v.e_2, animation: AnimationAsset, composer: m0.o_2) {
    // Box
    val measurePolicy = l.d0_2.u(composer, 733328855, o6.a_2.R, false, composer, -1323940314)
    val compositeKey = composer.P
    val localMap = composer.o()
    val nodeFactory = t1.f_2.b
    val materializer = androidx.compose.ui.layout.a_2.i(modifier)
    if (composer.a !is m0.d_2) {
        bz.c_2.d0()
    }
    composer.W()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.i0()
    }
    ez.d_2.o2(composer, measurePolicy, t1.f_2.e)
    ez.d_2.o2(composer, localMap, t1.f_2.d)
    val setCompositeKey = t1.f_2.f
    if (composer.O || composer.J() != compositeKey) {
        ComposeOutline.setCompositeKey(compositeKey, composer, compositeKey, setCompositeKey)
    }
    ComposeOutline.beginContent(composer, materializer, composer, 0, 2058660585)
    // The group opened here is closed by the s(false) that follows the conditional, so both
    // outcomes of Y0 leave the same group structure.
    composer.T(1932624711)
    var contentModifier: y0.l_2 = y0.i_2.b
    // The 410 value is applied to the content modifier only when j6.d_2.Y0(composer) returns true;
    // otherwise the plain y0.i_2.b modifier is used.
    if (j6.d_2.Y0(composer)) {
        j6.d_2.e1(410.0f, composer, 6)
        contentModifier = androidx.compose.foundation.layout.e_2.p(contentModifier, 410.0f)
    }
    composer.s(false)
    j6.d_2.e1(30.0f, composer, 6)
    p6.l_2.g(
        androidx.compose.foundation.layout.a_2.l(
            androidx.compose.ui.draw.a_2.a(
                androidx.compose.foundation.layout.a_2.v(contentModifier, 0.0f, 30.0f, 0.0f, 0.0f, 13), (alpha.e() as Number).toFloat()
            ), 1
        ), animation, 0.0f, null, false, h40.g0_2.d0(composer, -429721763, IntroContentLambda(introState, 15)), composer, 196608, 28
    )
    composer.s(false)
    composer.s(true)
    composer.s(false)
    composer.s(false)
    j6.d_2.F(introState, IntroEffect(alpha, introState, null), composer)
}

/**
 * Builds a full-width Column holding a header Row with tab controls, a 12 spacer, and a pager
 * whose pages come from PagerPageLambda tag 7. The same pagerState goes to both w6.i_2.v0 and
 * lz.h_2.d.
 */
private fun drawLessonsContent(modifier: y0.l_2, pagerState: e0.f0_2, viewModel: LessonsViewModel, context: Context, composer: m0.o_2) {
    val fillWidth = androidx.compose.foundation.layout.e_2.e(modifier)
    // Column
    composer.T(-483455358)
    val columnPolicy = a0.v_2.a(a0.k_2.c, o6.a_2.d0, composer)
    composer.T(-1323940314)
    val compositeKey = composer.P
    val localMap = composer.o()
    val nodeFactory = t1.f_2.b
    val materializer = androidx.compose.ui.layout.a_2.i(fillWidth)
    // This value is computed once from composer.a and reused for the nested Row's check, as are
    // nodeFactory and the three setters.
    val isApplierValid = composer.a is m0.d_2
    if (!isApplierValid) {
        bz.c_2.d0()
    }
    composer.W()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.i0()
    }
    val setMeasurePolicy = t1.f_2.e
    ez.d_2.o2(composer, columnPolicy, setMeasurePolicy)
    val setLocalMap = t1.f_2.d
    ez.d_2.o2(composer, localMap, setLocalMap)
    val setCompositeKey = t1.f_2.f
    if (composer.O || composer.J() != compositeKey) {
        ComposeOutline.setCompositeKey(compositeKey, composer, compositeKey, setCompositeKey)
    }
    ComposeOutline.beginContent(composer, materializer, composer, 0, 2058660585)
    j6.d_2.e1(60.0f, composer, 6)
    val headerHeight = androidx.compose.foundation.layout.e_2.h(y0.i_2.b, 60.0f)
    j6.d_2.e1(28.0f, composer, 6)
    val headerModifier = androidx.compose.foundation.layout.a_2.t(headerHeight, 28.0f, 0.0f, 2)
    val arrangement = a0.k_2.g
    val verticalAlignment = o6.a_2.b0
    // Row
    composer.T(693286680)
    val rowPolicy = a0.g1_2.a(arrangement, verticalAlignment, composer)
    composer.T(-1323940314)
    val rowKey = composer.P
    val rowLocalMap = composer.o()
    val rowMaterializer = androidx.compose.ui.layout.a_2.i(headerModifier)
    if (!isApplierValid) {
        bz.c_2.d0()
    }
    composer.W()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.i0()
    }
    ez.d_2.o2(composer, rowPolicy, setMeasurePolicy)
    ez.d_2.o2(composer, rowLocalMap, setLocalMap)
    if (composer.O || composer.J() != rowKey) {
        ComposeOutline.setCompositeKey(rowKey, composer, rowKey, setCompositeKey)
    }
    ComposeOutline.beginContent(composer, rowMaterializer, composer, 0, 2058660585)
    val tabsModifier = androidx.compose.foundation.layout.e_2.e(y0.i_2.b)
    val primaryState = viewModel.primaryState
    val secondaryState = viewModel.secondaryState
    val firstAction = LessonsAction(viewModel, 0)
    val secondAction = LessonsAction(viewModel, 1)
    val texts = viewModel.texts
    composer.T(761962130)
    val tabs = viewModel.tabs as Iterable<*>
    val titles = ArrayList<Any?>(e10.b0_2.m(tabs, 10))
    // Titles follow the order of viewModel.tabs: tabs grammar then topics give the texts for
    // TextKey.grammar and TextKey.topics. Any other kind throws d10.m_2, so a new LessonKind needs
    // a branch here.
    for (item in tabs) {
        val tab = item as LessonTab
        val key = when (tab.kind) {
            LessonKind.grammar -> TextKey.grammar
            LessonKind.topics -> TextKey.topics
            else -> throw d10.m_2()
        }
        titles.add(viewModel.texts.get(key))
    }
    // When j6.d_2.W0(context, composer) is true, the titles pass through e10.g0_2.A before
    // display. Only this list is transformed; viewModel.tabs and the pager pages are left as they
    // are.
    val orderedTitles: List<*> = if (j6.d_2.W0(context, composer)) e10.g0_2.A(titles) else titles
    composer.s(false)
    // The three LessonsAction arguments share one viewModel and differ only by tags 0, 1 and 2.
    w6.i_2.v0(
        i6.a_2.H,
        tabsModifier,
        primaryState,
        secondaryState,
        firstAction,
        secondAction,
        texts,
        pagerState,
        orderedTitles,
        LessonsAction(viewModel, 2),
        composer,
        136314934,
        0
    )
    // This call closes the Row before the spacer and pager, which belong to the Column; the last
    // endGroups call in the function closes the Column.
    ComposeOutline.endGroups(composer, false, true, false, false)
    j6.d_2.e1(12.0f, composer, 6)
    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.e_2.h(y0.i_2.b, 12.0f), composer)
    lz.h_2.d(
        pagerState,
        null,
        null,
        null,
        0,
        0.0f,
        null,
        null,
        false,
        false,
        null,
        null,
        h40.g0_2.d0(composer, -1306580677, PagerPageLambda(viewModel, 7, context)),
        composer,
        100663296,
        384,
        3838
    )
    ComposeOutline.endGroups(composer, false, true, false, false)
}

/**
 * Follows the same layout as drawLessonsContent, except that the header is a Box aligned by
 * o6.a_2.V instead of a Row, the tab kinds are personal and general, and the pages come from
 * PagerPageLambda tag 8.
 */
private fun drawCategoriesContent(modifier: y0.l_2, pagerState: e0.f0_2, viewModel: CategoriesViewModel, context: Context, composer: m0.o_2) {
    val fillWidth = androidx.compose.foundation.layout.e_2.e(modifier)
    // Column
    composer.T(-483455358)
    val columnPolicy = a0.v_2.a(a0.k_2.c, o6.a_2.d0, composer)
    composer.T(-1323940314)
    val compositeKey = composer.P
    val localMap = composer.o()
    val nodeFactory = t1.f_2.b
    val materializer = androidx.compose.ui.layout.a_2.i(fillWidth)
    val isApplierValid = composer.a is m0.d_2
    if (!isApplierValid) {
        bz.c_2.d0()
    }
    composer.W()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.i0()
    }
    val setMeasurePolicy = t1.f_2.e
    ez.d_2.o2(composer, columnPolicy, setMeasurePolicy)
    val setLocalMap = t1.f_2.d
    ez.d_2.o2(composer, localMap, setLocalMap)
    val setCompositeKey = t1.f_2.f
    if (composer.O || composer.J() != compositeKey) {
        ComposeOutline.setCompositeKey(compositeKey, composer, compositeKey, setCompositeKey)
    }
    ComposeOutline.beginContent(composer, materializer, composer, 0, 2058660585)
    j6.d_2.e1(60.0f, composer, 6)
    val headerHeight = androidx.compose.foundation.layout.e_2.h(y0.i_2.b, 60.0f)
    j6.d_2.e1(28.0f, composer, 6)
    val headerModifier = androidx.compose.foundation.layout.a_2.t(headerHeight, 28.0f, 0.0f, 2)
    // Box
    val boxPolicy = l.d0_2.u(composer, 733328855, o6.a_2.V, false, composer, -1323940314)
    val boxKey = composer.P
    val boxLocalMap = composer.o()
    val boxMaterializer = androidx.compose.ui.layout.a_2.i(headerModifier)
    if (!isApplierValid) {
        bz.c_2.d0()
    }
    composer.W()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.i0()
    }
    ez.d_2.o2(composer, boxPolicy, setMeasurePolicy)
    ez.d_2.o2(composer, boxLocalMap, setLocalMap)
    if (composer.O || composer.J() != boxKey) {
        ComposeOutline.setCompositeKey(boxKey, composer, boxKey, setCompositeKey)
    }
    ComposeOutline.beginContent(composer, boxMaterializer, composer, 0, 2058660585)
    val tabsModifier = androidx.compose.foundation.layout.e_2.e(y0.i_2.b)
    val primaryState = viewModel.primaryState
    val secondaryState = viewModel.secondaryState
    val firstAction = CategoriesAction(viewModel, 0)
    val secondAction = CategoriesAction(viewModel, 1)
    val texts = viewModel.texts
    composer.T(1152023624)
    val tabs = viewModel.tabs as Iterable<*>
    val titles = ArrayList<Any?>(e10.b0_2.m(tabs, 10))
    // An unknown CategoryKind throws d10.m_2, so a new kind needs its own TextKey branch.
    for (item in tabs) {
        val tab = item as CategoryTab
        val key = when (tab.kind) {
            CategoryKind.personal -> TextKey.personal
            CategoryKind.general -> TextKey.general
            else -> throw d10.m_2()
        }
        titles.add(viewModel.texts.get(key))
    }
    val orderedTitles: List<*> = if (j6.d_2.W0(context, composer)) e10.g0_2.A(titles) else titles
    composer.s(false)
    w6.i_2.v0(
        i6.a_2.H,
        tabsModifier,
        primaryState,
        secondaryState,
        firstAction,
        secondAction,
        texts,
        pagerState,
        orderedTitles,
        CategoriesAction(viewModel, 2),
        composer,
        136314934,
        0
    )
    // This call closes the header Box; the final endGroups call closes the Column after the pager.
    ComposeOutline.endGroups(composer, false, true, false, false)
    j6.d_2.e1(12.0f, composer, 6)
    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.e_2.h(y0.i_2.b, 12.0f), composer)
    lz.h_2.d(
        pagerState,
        null,
        null,
        null,
        0,
        0.0f,
        null,
        null,
        false,
        false,
        null,
        null,
        h40.g0_2.d0(composer, -1135804361, PagerPageLambda(viewModel, 8, context)),
        composer,
        100663296,
        384,
        3838
    )
    ComposeOutline.endGroups(composer, false, true, false, false)
}
