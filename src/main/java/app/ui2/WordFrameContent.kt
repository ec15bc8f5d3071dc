/*
 * Draws several Compose screen pieces from one two-argument function object and also measures a
 * three-column grid. The integer kind picks the piece, and the inputs come from three untyped
 * slots. When invoke runs with kind 0, it turns a density and constraints into column sizes and
 * offsets and returns a GridSlots. Every other kind goes to renderContent with a composer and a
 * change mask. renderContent handles kinds 1 through 10 inline or through the private draw helpers
 * and sends every remaining kind to drawWordFrame. Each branch casts first, second and third to
 * the types it needs, so the constructor arguments must suit the kind.
 */
package app.ui2

import a0.g1_2
import a0.h1_2
import a0.z0_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.m1_2
import answers.AnswerState
import arrows.ArrowRotation
import autosize.FontSizeFitter
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import common.CommonCallbacks
import common.StringsHolder
import displaymode.FrameDisplayMode
import exercise.ExerciseActions
import exercise.ExerciseEffect
import exercise.ExerciseStateEffect
import exercise.ExerciseUiState
import exercise.ExerciseViewModel
import expandable.ExpandableListModel
import app.theme.AppFonts
import framemodes.FrameDisplayModes
import intro.IntroModel
import introview.IntroTexts
import java.util.Locale
import app.lambda2.r4_2
import kotlin.jvm.internal.Lambda
import m0.c1_2
import m0.h3_2
import m0.i2_2
import m0.v2_2
import palette.AppColors
import progress.ProgressModel
import strings.StringKeys
import table.TableCellModel
import table.TableModel
import tableview.TableCells
import translationview.TranslationTexts
import widgets.ExpandableContent
import wordactions.WordFrameActions
import wordframe.WordFrameLambdas
import wordframe.WordFrameModel
import wordview.WordTexts

/**
 * Holds the three inputs and the kind that chooses what they mean. For example, kind 7 reads a
 * modifier, a TableModel and a cell callback, while kind 8 reads a modifier, an ExerciseViewModel
 * and a state holding an ExerciseUiState. Nothing is checked when the object is built, so a
 * mismatched slot only shows up as a ClassCastException when that kind's branch runs. The arity of
 * 2 given to Lambda matches the two parameters of invoke.
 */
@Suppress("UNCHECKED_CAST")
class WordFrameContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores padding in first and state in second, which is the reverse of the parameter order,
     * and puts content in third. This is the layout kind 2 reads: it casts first to z0_2, second
     * to c1_2 and third to a nullable two-argument function. Swapping the assignments here would
     * make that branch fail on its first cast.
     */
    constructor(state: c1_2, padding: z0_2, content: d10.e_2, kind: Int) : this(padding, state, content, kind)

    /**
     * Serves kind 9. It lays out a column on the modifier from first, then draws the title string
     * from second and the subtitle string from third, both in AppFonts.heading. The title gets
     * size 18, line height 20 and a fixed color. The subtitle gets size 12, the color e1.u_2.h and
     * 0L where the title passes its line height. The fields are cast only after the skip check, so
     * a skipped call never touches them.
     */
    private fun drawTitleAndSubtitle(composer: m0.k_2, changed: Int) {
        // The mask 0xb keeps bits 0, 1 and 3 of changed, so the test holds only when bit 1 is set
        // and bits 0 and 3 are clear. For example, changed = 2 or 6 gives 2 and passes, while 3
        // gives 3 and 10 gives 10, so they draw normally. Only on a match is A() asked; a true
        // answer calls O() and returns before anything is drawn. The same check opens every
        // drawing branch in this class.
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as m0.o_2
            if (skipComposer.A()) {
                skipComposer.O()
                return
            }
        }
        val modifier = first as y0.l_2
        val title = second as String
        val subtitle = third as String
        val composerImpl = composer as m0.o_2
        composerImpl.T(-483455358)
        val columnPolicy = a0.v_2.a(a0.k_2.c, o6.a_2.d0, composerImpl)
        composerImpl.T(-1323940314)
        // The value read from P here is compared later against J(). When O is true or the two
        // differ, q receives it; otherwise the q call is skipped for this block.
        val hash = composerImpl.P
        val locals = composerImpl.o()
        val constructor = t1.f_2.b
        val columnContent = androidx.compose.ui.layout.a_2.i(modifier)
        // The block only continues when the composer's a field is an m0.d_2. Otherwise,
        // bz.c_2.d0() is called and a NullPointerException is thrown. Every layout block in this
        // class repeats this guard before calling W().
        if (composerImpl.a !is m0.d_2) {
            bz.c_2.d0()
            throw NullPointerException()
        }
        composerImpl.W()
        // O chooses between two calls: n receives the constructor value when O is true, and i0
        // runs when it is false. Every block in the class makes the same choice right after W().
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.i0()
        }
        ez.d_2.o2(composerImpl, columnPolicy, t1.f_2.e)
        ez.d_2.o2(composerImpl, locals, t1.f_2.d)
        val setKeyHash = t1.f_2.f
        if (composerImpl.O || composerImpl.J() != hash) {
            unnamed.a_2.q(hash, composerImpl, hash, setKeyHash)
        }
        unnamed.a_2.r(0, columnContent, i2_2(composerImpl), composerImpl, 2058660585)
        val modifierCompanion = y0.i_2.b
        val titleColor = androidx.compose.ui.graphics.a_2.d(4282067578L)
        val fontFamily = AppFonts.heading
        val titleSize = j6.d_2.f1(18.0f, composerImpl)
        val titleLineHeight = j6.d_2.B0(20.0f, composerImpl)
        // The title and subtitle pass the same modifierCompanion and the same trailing numbers 48,
        // 0 and 65532 to r4_2.b. They differ only in the style built by z1.f0_2: color, size, line
        // height and the final mask argument.
        r4_2.b(title, modifierCompanion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            z1.f0_2(titleColor, titleSize, null, fontFamily, 0, 0, titleLineHeight, 16646108), composerImpl, 48, 0, 65532)
        val subtitleColor = e1.u_2.h
        val subtitleSize = j6.d_2.f1(12.0f, composerImpl)
        r4_2.b(subtitle, modifierCompanion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            z1.f0_2(subtitleColor, subtitleSize, null, fontFamily, 0, 0, 0L, 16777180), composerImpl, 48, 0, 65532)
        unnamed.a_2.y(composerImpl, false, true, false, false)
    }

    /**
     * Serves kind 11. first is an ExpandableListModel, second the rotation value handed to the
     * arrow, and third the toggle callback. The method builds a padded column holding a row: on
     * one side a column with the title and the visible items, on the other an arrow. Below the
     * row, the model's expanded flag and an ExpandableContent go to bz.c_2.b. The one flag,
     * model.expanded, decides both how many items are listed and what bz.c_2.b receives.
     */
    private fun drawExpandableItems(composer: m0.k_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as m0.o_2
            if (skipComposer.A()) {
                skipComposer.O()
                return
            }
        }
        val modifierCompanion = y0.i_2.b
        j6.d_2.e1(12.0f, composer, 6)
        val padded = androidx.compose.foundation.layout.a_2.r(modifierCompanion, 12.0f)
        val model = first as ExpandableListModel
        val rotation = second as v.e_2
        val onToggle = third as Function0<*>
        val composerImpl = composer as m0.o_2
        composerImpl.T(-483455358)
        val top = a0.k_2.c
        val start = o6.a_2.d0
        val columnPolicy = a0.v_2.a(top, start, composerImpl)
        composerImpl.T(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.o()
        val constructor = t1.f_2.b
        val columnContent = androidx.compose.ui.layout.a_2.i(padded)
        // hasApplier is computed once and reused by the guards of the column, the row and the text
        // column, because all three check the same composer field.
        val hasApplier = composerImpl.a is m0.d_2
        // visibleItems stays null when model.items is null. The item loop below then draws
        // nothing, but the title, the arrow and the lower area are still emitted.
        var visibleItems: List<*>? = null
        if (!hasApplier) {
            bz.c_2.d0()
            throw NullPointerException()
        }
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = t1.f_2.e
        ez.d_2.o2(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = t1.f_2.d
        ez.d_2.o2(composerImpl, columnLocals, setLocals)
        val setKeyHash = t1.f_2.f
        if (composerImpl.O || composerImpl.J() != columnHash) {
            unnamed.a_2.q(columnHash, composerImpl, columnHash, setKeyHash)
        }
        unnamed.a_2.r(0, columnContent, i2_2(composerImpl), composerImpl, 2058660585)
        // columnScope is read while the outer column is open and is used only at the very end, by
        // the bz.c_2.b call that follows the row.
        val columnScope = i6.a_2.H
        composerImpl.T(693286680)
        val rowPolicy = g1_2.a(a0.k_2.a, o6.a_2.a0_3, composerImpl)
        composerImpl.T(-1323940314)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.o()
        val rowContent = androidx.compose.ui.layout.a_2.i(modifierCompanion)
        if (!hasApplier) {
            bz.c_2.d0()
            throw NullPointerException()
        }
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.i0()
        }
        ez.d_2.o2(composerImpl, rowPolicy, setMeasurePolicy)
        ez.d_2.o2(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.J() != rowHash) {
            unnamed.a_2.q(rowHash, composerImpl, rowHash, setKeyHash)
        }
        unnamed.a_2.r(0, rowContent, i2_2(composerImpl), composerImpl, 2058660585)
        // The text column is built on the weighted modifier made from modifierCompanion and 1.0f,
        // while the row itself uses the plain modifierCompanion.
        val weighted = h1_2.a(modifierCompanion, 1.0f)
        composerImpl.T(-483455358)
        val textsPolicy = a0.v_2.a(top, start, composerImpl)
        composerImpl.T(-1323940314)
        val textsHash = composerImpl.P
        val textsLocals = composerImpl.o()
        val textsContent = androidx.compose.ui.layout.a_2.i(weighted)
        if (!hasApplier) {
            bz.c_2.d0()
            throw NullPointerException()
        }
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.i0()
        }
        ez.d_2.o2(composerImpl, textsPolicy, setMeasurePolicy)
        ez.d_2.o2(composerImpl, textsLocals, setLocals)
        if (composerImpl.O || composerImpl.J() != textsHash) {
            unnamed.a_2.q(textsHash, composerImpl, textsHash, setKeyHash)
        }
        unnamed.a_2.r(0, textsContent, i2_2(composerImpl), composerImpl, 2058660585)
        // The title and each item pass through e7.a_2.g with the same second argument before
        // drawing. The title uses AppColors.primaryText at 18 with 20 and AppFonts.heading; each
        // item uses AppColors.secondaryText at 14 with 16 and AppFonts.body. Both pass k2.i_2(5)
        // and the trailing numbers 384, 0 and 129458.
        val title = e7.a_2.g(model.title, g2.f_2.a.a())
        val titleColor = AppColors.primaryText
        val titleSize = j6.d_2.f1(18.0f, composerImpl)
        val titleLineHeight = j6.d_2.f1(20.0f, composerImpl)
        r4_2.b(title, null, titleColor, titleSize, null, null, AppFonts.heading, 0L, null, k2.i_2(5), titleLineHeight, 0,
            false, 0, 0, null, null, composerImpl, 384, 0, 129458)
        val expanded: v2_2 = model.expanded
        val items = model.items
        // A worked example of the end index: with 5 items and expanded false it is min(2, 5) = 2,
        // so entries 0 and 1 show. With 1 item it is min(2, 1) = 1, which keeps subList within
        // range. With expanded true it is min(5, 5) = 5. expanded.value must hold a Boolean, or
        // the cast throws before any item is drawn.
        if (items != null) {
            // Collapsed lists show at most two entries
            visibleItems = e10.k0_2.H(items)
                .subList(0, Math.min(if (expanded.value as Boolean) items.size else 2, items.size))
        }
        composerImpl.T(-979518824)
        if (visibleItems != null) {
            // Items are drawn one text each, in list order. An empty items list produces an empty
            // subList, so only the title remains in the text column.
            for (item in visibleItems as List<String>) {
                val text = e7.a_2.g(item, g2.f_2.a.a())
                val itemColor = AppColors.secondaryText
                val itemSize = j6.d_2.f1(14.0f, composerImpl)
                val itemLineHeight = j6.d_2.f1(16.0f, composerImpl)
                r4_2.b(text, null, itemColor, itemSize, null, null, AppFonts.body, 0L, null, k2.i_2(5), itemLineHeight, 0,
                    false, 0, 0, null, null, composerImpl, 384, 0, 129458)
            }
        }
        unnamed.a_2.y(composerImpl, false, false, true, false)
        composerImpl.s(false)
        j6.d_2.e1(4.0f, composerImpl, 6)
        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.e_2.p(modifierCompanion, 4.0f), composerImpl)
        // The arrow drawable comes from h40.g0_2.D0 and gets an empty description string and 24.0f
        // through e_2.l. ArrowRotation receives rotation from second, not model.expanded, so the
        // arrow's turn follows the caller's value even if it differs from the flag that controls
        // the items.
        val arrow = h40.g0_2.D0(com.prinolix.ed.R.drawable.ic_arrow_up, composerImpl)
        j6.d_2.e1(4.0f, composerImpl, 6)
        val arrowModifier = androidx.compose.foundation.layout.a_2.v(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13)
        j6.d_2.e1(24.0f, composerImpl, 6)
        androidx.compose.foundation.a_2.b(arrow, "",
            androidx.compose.ui.graphics.a_2.n(androidx.compose.foundation.layout.e_2.l(arrowModifier, 24.0f),
                ArrowRotation(rotation, 8)), null, null, 0.0f, null, composerImpl, 56, 120)
        unnamed.a_2.y(composerImpl, false, true, false, false)
        // The flag passed here is the same expanded value that set the item count above.
        // ExpandableContent is built from the same model with number 18 and onToggle, so the
        // callback from third reaches the lower area only through that object.
        bz.c_2.b(columnScope, expanded.value as Boolean, null, null, null, null,
            h40.g0_2.d0(composerImpl, -518414168, ExpandableContent(model, 18, onToggle)), composerImpl, 1572870, 30)
        unnamed.a_2.y(composerImpl, false, true, false, false)
    }

    /**
     * Serves every kind not caught earlier in renderContent. first is a WordFrameModel, second a
     * FrameDisplayMode, and third the rotation value for the arrow. It first stacks the original
     * word, an optional transcription and an optional translation. It then adds an actions row
     * whose content depends on the display mode, followed by an arrow, and finally passes
     * model.expanded with WordFrameLambdas(model, 2) to bz.c_2.b below all of them.
     */
    private fun drawWordFrame(composer: m0.k_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as m0.o_2
            if (skipComposer.A()) {
                skipComposer.O()
                return
            }
        }
        val modifierCompanion = y0.i_2.b
        j6.d_2.e1(12.0f, composer, 6)
        val padded = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 0.0f, 12.0f, 1)
        j6.d_2.e1(12.0f, composer, 6)
        j6.d_2.e1(6.0f, composer, 6)
        // contentModifier is built in two steps from modifierCompanion: a_2.t with 12, then a_2.v
        // with 12 and 6 in the first and third places and mask 10. The outer column is laid out on
        // the result.
        val contentModifier = androidx.compose.foundation.layout.a_2.v(padded, 12.0f, 0.0f, 6.0f, 0.0f, 10)
        val model = first as WordFrameModel
        val displayMode = second as FrameDisplayMode
        val rotation = third as v.e_2
        val composerImpl = composer as m0.o_2
        composerImpl.T(-483455358)
        val top = a0.k_2.c
        val start = o6.a_2.d0
        val columnPolicy = a0.v_2.a(top, start, composerImpl)
        composerImpl.T(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.o()
        val constructor = t1.f_2.b
        val columnContent = androidx.compose.ui.layout.a_2.i(contentModifier)
        val hasApplier = composerImpl.a is m0.d_2
        if (!hasApplier) {
            bz.c_2.d0()
            throw NullPointerException()
        }
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = t1.f_2.e
        ez.d_2.o2(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = t1.f_2.d
        ez.d_2.o2(composerImpl, columnLocals, setLocals)
        val setKeyHash = t1.f_2.f
        if (composerImpl.O || composerImpl.J() != columnHash) {
            unnamed.a_2.q(columnHash, composerImpl, columnHash, setKeyHash)
        }
        unnamed.a_2.r(0, columnContent, i2_2(composerImpl), composerImpl, 2058660585)
        val columnScope = i6.a_2.H
        composerImpl.T(693286680)
        val startArrangement = a0.k_2.a
        val centerVertically = o6.a_2.a0_3
        val rowPolicy = g1_2.a(startArrangement, centerVertically, composerImpl)
        composerImpl.T(-1323940314)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.o()
        val rowContent = androidx.compose.ui.layout.a_2.i(modifierCompanion)
        if (!hasApplier) {
            bz.c_2.d0()
            throw NullPointerException()
        }
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.i0()
        }
        ez.d_2.o2(composerImpl, rowPolicy, setMeasurePolicy)
        ez.d_2.o2(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.J() != rowHash) {
            unnamed.a_2.q(rowHash, composerImpl, rowHash, setKeyHash)
        }
        unnamed.a_2.r(0, rowContent, i2_2(composerImpl), composerImpl, 2058660585)
        val weighted = h1_2.a(modifierCompanion, 1.0f)
        j6.d_2.e1(2.0f, composerImpl, 6)
        // textSpacing takes the place that top holds in the outer column's policy, so the word
        // texts get their own arrangement from a0.k_2.g(2.0f) and not the outer one.
        val textSpacing = a0.k_2.g(2.0f)
        composerImpl.T(-483455358)
        val textsPolicy = a0.v_2.a(textSpacing, start, composerImpl)
        composerImpl.T(-1323940314)
        val textsHash = composerImpl.P
        val textsLocals = composerImpl.o()
        val textsContent = androidx.compose.ui.layout.a_2.i(weighted)
        if (!hasApplier) {
            bz.c_2.d0()
            throw NullPointerException()
        }
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.i0()
        }
        ez.d_2.o2(composerImpl, textsPolicy, setMeasurePolicy)
        ez.d_2.o2(composerImpl, textsLocals, setLocals)
        if (composerImpl.O || composerImpl.J() != textsHash) {
            unnamed.a_2.q(textsHash, composerImpl, textsHash, setKeyHash)
        }
        unnamed.a_2.r(0, textsContent, i2_2(composerImpl), composerImpl, 2058660585)
        // The same model supplies the word through model.frame.originalWord and is also captured
        // by WordFrameActions(model, 5), which is passed with the word.
        WordTexts.originalWord(null, model.frame.originalWord, 0L, 0, 0L, 0L, null, WordFrameActions(model, 5),
            composerImpl, 0, 125)
        val frame: ElvaZoTheoryFrame = model.frame
        val transcription = frame.transcription
        // The transcription and the translation are each optional. A null value in frame skips
        // only that text, while the T and s(false) calls around it run either way, so the call
        // sequence keeps the same shape.
        composerImpl.T(-914920265)
        if (transcription != null) {
            h40.g0_2.transcription(0, 0, 125, 0L, 0L, 0L, composerImpl, null, null, transcription)
        }
        composerImpl.s(false)
        val translatedWord = frame.translatedWord
        composerImpl.T(1406567038)
        if (translatedWord != null) {
            TranslationTexts.translatedWord(0, 0, 125, 0L, 0L, 0L, composerImpl, null, null, translatedWord)
        }
        unnamed.a_2.y(composerImpl, false, false, true, false)
        composerImpl.s(false)
        // The actions row uses spaceBetween with centerVertically and the plain modifierCompanion,
        // unlike the text row above it.
        val spaceBetween = a0.k_2.e
        composerImpl.T(693286680)
        val actionsPolicy = g1_2.a(spaceBetween, centerVertically, composerImpl)
        composerImpl.T(-1323940314)
        val actionsHash = composerImpl.P
        val actionsLocals = composerImpl.o()
        val actionsContent = androidx.compose.ui.layout.a_2.i(modifierCompanion)
        if (!hasApplier) {
            bz.c_2.d0()
            throw NullPointerException()
        }
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.i0()
        }
        ez.d_2.o2(composerImpl, actionsPolicy, setMeasurePolicy)
        ez.d_2.o2(composerImpl, actionsLocals, setLocals)
        if (composerImpl.O || composerImpl.J() != actionsHash) {
            unnamed.a_2.q(actionsHash, composerImpl, actionsHash, setKeyHash)
        }
        unnamed.a_2.r(0, actionsContent, i2_2(composerImpl), composerImpl, 2058660585)
        // Exactly one of three paths runs. Direct passes revealed.value to ez.c_2.L with
        // WordFrameLambdas(model, 0), inverted passes its negation with WordFrameLambdas(model,
        // 1), and any other mode passes nothing. With revealed true, direct gives L true and
        // inverted gives L false. Each path, the empty one included, calls T with its own number
        // and then s(false).
        val isDirect = displayMode == FrameDisplayModes.direct
        // revealed is read once for both paths. Direct passes the raw value, while inverted casts
        // it to Boolean before negating, so only inverted mode throws on a non-Boolean value here.
        val revealed: v2_2 = model.revealed
        if (isDirect) {
            composerImpl.T(-914919681)
            ez.c_2.L(revealed.value, null, null, "",
                h40.g0_2.d0(composerImpl, -1460825465, WordFrameLambdas(model, 0)), composerImpl, 27648, 6)
            composerImpl.s(false)
        } else if (displayMode == FrameDisplayModes.inverted) {
            composerImpl.T(-914918146)
            ez.c_2.L(!(revealed.value as Boolean), null, null, "",
                h40.g0_2.d0(composerImpl, 1559757744, WordFrameLambdas(model, 1)), composerImpl, 27648, 6)
            composerImpl.s(false)
        } else {
            composerImpl.T(-914916720)
            composerImpl.s(false)
        }
        // Unlike the arrow in the expandable list, this one gets a null description, r6.g_2.T in
        // the contentScale position, 36.0f through e_2.l and ArrowRotation(rotation, 9).
        val arrow = h40.g0_2.D0(com.prinolix.ed.R.drawable.ic_arrow_up, composerImpl)
        val contentScale = r6.g_2.T
        j6.d_2.e1(36.0f, composerImpl, 6)
        androidx.compose.foundation.a_2.b(arrow, null,
            androidx.compose.ui.graphics.a_2.n(androidx.compose.foundation.layout.e_2.l(modifierCompanion, 36.0f),
                ArrowRotation(rotation, 9)), null, contentScale, 0.0f, null, composerImpl, 24632, 104)
        unnamed.a_2.y(composerImpl, false, true, false, false)
        unnamed.a_2.y(composerImpl, false, true, false, false)
        // model.expanded is read here on its own, apart from revealed and the display mode, so the
        // lower area follows its flag in every mode, including modes that draw nothing in the
        // actions row.
        bz.c_2.b(columnScope, model.expanded.value as Boolean, null, null, null, null,
            h40.g0_2.d0(composerImpl, 1511511520, WordFrameLambdas(model, 2)), composerImpl, 1572870, 30)
        unnamed.a_2.y(composerImpl, false, true, false, false)
    }

    /**
     * Dispatches the drawing kinds. Each inline branch runs the skip check before casting any
     * field, and kinds 9 and 11 and the else branch rely on the helper's own check. The shared
     * values at the top are read on every call, even by branches that do not use them. Called
     * directly with kind 0, it falls into the else branch and treats first as a WordFrameModel.
     */
    fun renderContent(composer: m0.k_2, changed: Int) {
        val boxAlignment = o6.a_2.X
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val contentAlignment = o6.a_2.R
        val rowAlignment = o6.a_2.b0
        // emptySlot is the value J() is compared against in kinds 6 and 10 to decide whether a new
        // FontSizeFitter must be built.
        val emptySlot = i6.b_2.K
        val modifierCompanion = y0.i_2.b
        when (kind) {
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Kind 1 reads the value held in second as an e1.u_2, takes its a field through
                // e1.u_2.d and passes the result through k0.g0_2.a.b to ez.c_2.J. The content is
                // k0.y_2 built from the padding in first and third cast to q10.l_2.
                ez.c_2.J(k0.g0_2.a.b(e1.u_2.d(((second as h3_2).value as e1.u_2).a)),
                    h40.g0_2.d0(composer, -1699085201, k0.y_2(first as z0_2, third as q10.l_2, 1)), composer, 48)
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Kind 2 starts from layout a_2.h("border") and wraps it with draw a_2.f and
                // u.r_2. u.r_2 gets the a field of the d1.f_2 held in second and the padding in
                // first.
                val modifier = androidx.compose.ui.layout.a_2.h("border")
                val size = ((second as c1_2).value as d1.f_2).a
                val padding = first as z0_2
                val bordered = androidx.compose.ui.draw.a_2.f(modifier, u.r_2(size, padding, 4))
                val function = third as Function2<Any?, Any?, Any?>?
                val composerImpl = composer as m0.o_2
                val boxPolicy = l.d0_2.u(composerImpl, 733328855, contentAlignment, true, composerImpl, -1323940314)
                val hash = composerImpl.P
                val locals = composerImpl.o()
                val constructor = t1.f_2.b
                val boxContent = androidx.compose.ui.layout.a_2.i(bordered)
                if (composerImpl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, boxPolicy, t1.f_2.e)
                ez.d_2.o2(composerImpl, locals, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != hash) {
                    unnamed.a_2.q(hash, composerImpl, hash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, boxContent, composerImpl, 0, 2058660585)
                composerImpl.T(1661575907)
                // The box is emitted whether or not function is null. When function is null,
                // nothing is drawn inside; otherwise it is invoked with the composer and 0.
                if (function != null) {
                    function.invoke(composerImpl, 0)
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.s(false)
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Kind 3 only casts its three fields and forwards them, with the composer and 72,
                // to m1_2.a.
                m1_2.a(first as AndroidComposeView, second as androidx.compose.ui.platform.c1_2,
                    third as Function2<Any?, Any?, Any?>, composer, 72)
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Kind 4's modifier comes from first's type a0.w_2 applied to
                // e_2.e(modifierCompanion) with 1.0f. a_2.v then adds 15 in its third place with
                // mask 11.
                val modifier = a0.w_2.b(first as a0.w_2, androidx.compose.foundation.layout.e_2.e(modifierCompanion), 1.0f)
                j6.d_2.e1(15.0f, composer, 6)
                val padded = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, 0.0f, 15.0f, 0.0f, 11)
                val progress = second as v.e_2
                val progressModel = third as ProgressModel
                val composerImpl = composer as m0.o_2
                val boxPolicy = l.d0_2.u(composerImpl, 733328855, contentAlignment, false, composerImpl, -1323940314)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.o()
                val constructor = t1.f_2.b
                val boxContent = androidx.compose.ui.layout.a_2.i(padded)
                val hasApplier = composerImpl.a is m0.d_2
                if (!hasApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = t1.f_2.e
                ez.d_2.o2(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = t1.f_2.d
                ez.d_2.o2(composerImpl, boxLocals, setLocals)
                val setKeyHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != boxHash) {
                    unnamed.a_2.q(boxHash, composerImpl, boxHash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, boxContent, composerImpl, 0, 2058660585)
                // The inner row is placed through boxScope.b with boxAlignment, then passed
                // through e_2.g and given 250 through e_2.h. That 250 is the same factor the
                // spacer width uses below.
                val aligned = androidx.compose.foundation.layout.e_2.g(boxScope.b(modifierCompanion, boxAlignment))
                j6.d_2.e1(250.0f, composerImpl, 6)
                val sized = androidx.compose.foundation.layout.e_2.h(aligned, 250.0f)
                val centerVertically = o6.a_2.a0_3
                val spaceBetween = a0.k_2.e
                composerImpl.T(693286680)
                val rowPolicy = g1_2.a(spaceBetween, centerVertically, composerImpl)
                composerImpl.T(-1323940314)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.i(sized)
                if (!hasApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, rowPolicy, setMeasurePolicy)
                ez.d_2.o2(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.J() != rowHash) {
                    unnamed.a_2.q(rowHash, composerImpl, rowHash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, rowContent, composerImpl, 0, 2058660585)
                // A worked example of the spacer width: progress.e() = 0.4 gives 0.4 × 250 = 100,
                // 1.0 gives 250 and 0 gives 0. The value is cast to Number, so e() must return a
                // number. The spacer comes before the progress bar in a spaceBetween row.
                j6.d_2.e1(250.0f, composerImpl, 6)
                // Spacer whose width follows the animated progress
                a0.p_2.a(androidx.compose.foundation.layout.e_2.l(modifierCompanion, (progress.e() as Number).toFloat() * 250.0f),
                    composerImpl, 0)
                // progressModel from third reaches ez.d_2.progressBar unchanged, with 8 as its
                // last argument.
                ez.d_2.progressBar(progressModel, composerImpl, 8)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
                unnamed.a_2.y(composerImpl, false, true, false, false)
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Kind 5 passes its sizes (40 and 48 in the second and fourth places of a_2.v, 24
                // in a_2.t, and 10 for spacing) through j6.d_2.a1 with the composer. Kinds 6 and
                // 10 hand raw numbers to their padding calls instead.
                val modifier = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.v(modifierCompanion,
                    0.0f, j6.d_2.a1(40.0f, composer), 0.0f, j6.d_2.a1(48.0f, composer), 5), j6.d_2.a1(24.0f, composer), 0.0f, 2)
                val centerHorizontally = o6.a_2.e0
                val spacing = a0.k_2.g(j6.d_2.a1(10.0f, composer))
                val intro = first as IntroModel
                val titleAlpha = second as v.e_2
                val subtitleAlpha = third as v.e_2
                val composerImpl = composer as m0.o_2
                // The intro column uses spacing and centerHorizontally as its policy inputs, so
                // title and subtitle share one arrangement.
                val columnPolicy = l.d0_2.t(composerImpl, -483455358, spacing, centerHorizontally, composerImpl, -1323940314)
                val hash = composerImpl.P
                val locals = composerImpl.o()
                val constructor = t1.f_2.b
                val columnContent = androidx.compose.ui.layout.a_2.i(modifier)
                if (composerImpl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, columnPolicy, t1.f_2.e)
                ez.d_2.o2(composerImpl, locals, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != hash) {
                    unnamed.a_2.q(hash, composerImpl, hash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, columnContent, composerImpl, 0, 2058660585)
                val title = intro.title
                // titleAlpha and subtitleAlpha are read separately through e(), and each goes into
                // draw a_2.a on its own modifier. The title and subtitle can therefore hold
                // different values at the same moment, for example 1.0 and 0.3.
                IntroTexts.title(0, 0, composerImpl,
                    androidx.compose.ui.draw.a_2.a(modifierCompanion, (titleAlpha.e() as Number).toFloat()), title)
                IntroTexts.subtitle(0, 0, composerImpl,
                    androidx.compose.ui.draw.a_2.a(modifierCompanion, (subtitleAlpha.e() as Number).toFloat()), intro.subtitle)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                j6.d_2.e1(30.0f, composer, 6)
                j6.d_2.e1(6.0f, composer, 6)
                val modifier = androidx.compose.foundation.layout.a_2.s(modifierCompanion, 30.0f, 6.0f)
                val text = (first as StringsHolder).strings.localize(StringKeys.get_now).uppercase(Locale.ROOT)
                val fontSizeState = second as c1_2
                // The text size is read from fontSizeState on every call. When that state's value
                // changes, the next call draws with the new size.
                val fontSize = f50.d_2.U((fontSizeState.value as Number).toFloat())
                val fontFamily = AppFonts.accent
                val color = e1.u_2.e
                val composerImpl = composer as m0.o_2
                composerImpl.T(-1029841710)
                val minSizeState = third as c1_2
                // Only when J() returns emptySlot is a FontSizeFitter built from fontSizeState,
                // minSizeState and 1 and passed to f0. Otherwise the object J() returned is used,
                // so the fitter is not rebuilt on each call.
                var callback = composerImpl.J()
                if (callback == emptySlot) {
                    callback = FontSizeFitter(fontSizeState, minSizeState, 1)
                    composerImpl.f0(callback)
                }
                // Whatever J() returned is cast to a one-argument function, so the stored object
                // must be a function of that shape or the cast throws.
                val onTextLayout = callback as Function1<Any?, Any?>
                composerImpl.s(false)
                r4_2.b(text, modifier, color, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 1, 0,
                    onTextLayout, null, composerImpl, 1573248, 200064, 85936)
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Kind 7: first is the column modifier, second the TableModel, and third the click
                // callback. A null rows list leaves an empty column. A null row still gets its
                // styled row container, and a null cell still gets its box, with only the contents
                // skipped.
                val modifier = first as y0.l_2
                val table = second as TableModel
                val onCellClick = third as Function1<Any?, Any?>
                val composerImpl = composer as m0.o_2
                composerImpl.T(-483455358)
                val columnPolicy = a0.v_2.a(a0.k_2.c, o6.a_2.d0, composerImpl)
                composerImpl.T(-1323940314)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.o()
                val constructor = t1.f_2.b
                val columnContent = androidx.compose.ui.layout.a_2.i(modifier)
                val hasApplier = composerImpl.a is m0.d_2
                if (!hasApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, columnPolicy, t1.f_2.e)
                ez.d_2.o2(composerImpl, columnLocals, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != columnHash) {
                    unnamed.a_2.q(columnHash, composerImpl, columnHash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, columnContent, composerImpl, 0, 2058660585)
                val rows = table.rows
                composerImpl.T(1956188965)
                if (rows != null) {
                    rows.forEachIndexed { rowIndex, row ->
                        val cells = row as List<*>?
                        j6.d_2.e1(5.0f, composerImpl, 6)
                        val rowModifier = androidx.compose.foundation.layout.a_2.t(modifierCompanion, 5.0f, 0.0f, 2)
                        // background is assigned in both branches, so it is always set before use.
                        // Both gradients share the start and end points d1.c_2.b and d1.c_2.c, so
                        // only the colors differ: rows 0, 2 and 4 take the three-color list, while
                        // rows 1 and 3 take two transparent entries.
                        val background: e1.i0_2
                        // Even rows get a tinted gradient, odd rows stay transparent
                        if (rowIndex % 2 == 0) {
                            val firstColor = e1.u_2.b(androidx.compose.ui.graphics.a_2.d(3657433087L), 0.35f)
                            val secondColor = e1.u_2.b(androidx.compose.ui.graphics.a_2.d(3003121663L), 0.35f)
                            val thirdColor = e1.u_2.b(androidx.compose.ui.graphics.a_2.d(3053453311L), 0.35f)
                            val colors = listOf(e1.u_2(firstColor), e1.u_2(secondColor), e1.u_2(thirdColor))
                            val gradientStart = d1.c_2.b
                            val gradientEnd = d1.c_2.c
                            background = e1.i0_2(colors, null, gradientStart, gradientEnd, 0)
                        } else {
                            val transparent = e1.u_2.i
                            val colors = listOf(e1.u_2(transparent), e1.u_2(transparent))
                            val gradientStart = d1.c_2.b
                            val gradientEnd = d1.c_2.c
                            background = e1.i0_2(colors, null, gradientStart, gradientEnd, 0)
                        }
                        j6.d_2.e1(1.0f, composerImpl, 6)
                        // The row modifier chains a_2.t with 5, then the background with
                        // g0.h_2.a(1.0f) and 4, then a_2.l with 1, in that order.
                        val styledRow = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.c(rowModifier,
                            background, g0.h_2.a(1.0f), 4), 1)
                        composerImpl.T(693286680)
                        val rowPolicy = g1_2.a(a0.k_2.a, rowAlignment, composerImpl)
                        composerImpl.T(-1323940314)
                        val rowHash = composerImpl.P
                        val rowLocals = composerImpl.o()
                        val rowConstructor = t1.f_2.b
                        val rowContent = androidx.compose.ui.layout.a_2.i(styledRow)
                        if (!hasApplier) {
                            bz.c_2.d0()
                            throw NullPointerException()
                        }
                        composerImpl.W()
                        if (composerImpl.O) {
                            composerImpl.n(rowConstructor)
                        } else {
                            composerImpl.i0()
                        }
                        ez.d_2.o2(composerImpl, rowPolicy, t1.f_2.e)
                        ez.d_2.o2(composerImpl, rowLocals, t1.f_2.d)
                        val rowSetKeyHash = t1.f_2.f
                        if (composerImpl.O || composerImpl.J() != rowHash) {
                            unnamed.a_2.q(rowHash, composerImpl, rowHash, rowSetKeyHash)
                        }
                        unnamed.a_2.w(composerImpl, rowContent, composerImpl, 0, 2058660585)
                        composerImpl.T(-825418786)
                        if (cells != null) {
                            cells.forEachIndexed { cellIndex, item ->
                                val cell = item as TableCellModel?
                                val cellModifier = androidx.compose.foundation.layout.e_2.c(h1_2.a(modifierCompanion, 1.0f))
                                val cellPolicy = l.d0_2.u(composerImpl, 733328855, o6.a_2.U, false, composerImpl, -1323940314)
                                val cellHash = composerImpl.P
                                val cellLocals = composerImpl.o()
                                val cellConstructor = t1.f_2.b
                                val cellContent = androidx.compose.ui.layout.a_2.i(cellModifier)
                                if (!hasApplier) {
                                    bz.c_2.d0()
                                    throw NullPointerException()
                                }
                                composerImpl.W()
                                if (composerImpl.O) {
                                    composerImpl.n(cellConstructor)
                                } else {
                                    composerImpl.i0()
                                }
                                val setMeasurePolicy = t1.f_2.e
                                ez.d_2.o2(composerImpl, cellPolicy, setMeasurePolicy)
                                val setLocals = t1.f_2.d
                                ez.d_2.o2(composerImpl, cellLocals, setLocals)
                                val cellSetKeyHash = t1.f_2.f
                                if (composerImpl.O || composerImpl.J() != cellHash) {
                                    unnamed.a_2.q(cellHash, composerImpl, cellHash, cellSetKeyHash)
                                }
                                unnamed.a_2.w(composerImpl, cellContent, composerImpl, 0, 2058660585)
                                val filled = androidx.compose.foundation.layout.e_2.e(modifierCompanion)
                                j6.d_2.e1(10.0f, composerImpl, 6)
                                j6.d_2.e1(5.0f, composerImpl, 6)
                                val cellPadding = androidx.compose.foundation.layout.a_2.s(filled, 10.0f, 5.0f)
                                composerImpl.T(693286680)
                                val innerPolicy = g1_2.a(a0.k_2.a, rowAlignment, composerImpl)
                                composerImpl.T(-1323940314)
                                val innerHash = composerImpl.P
                                val innerLocals = composerImpl.o()
                                val innerContent = androidx.compose.ui.layout.a_2.i(cellPadding)
                                if (!hasApplier) {
                                    bz.c_2.d0()
                                    throw NullPointerException()
                                }
                                composerImpl.W()
                                if (composerImpl.O) {
                                    composerImpl.n(cellConstructor)
                                } else {
                                    composerImpl.i0()
                                }
                                ez.d_2.o2(composerImpl, innerPolicy, setMeasurePolicy)
                                ez.d_2.o2(composerImpl, innerLocals, setLocals)
                                if (composerImpl.O || composerImpl.J() != innerHash) {
                                    unnamed.a_2.q(innerHash, composerImpl, innerHash, cellSetKeyHash)
                                }
                                unnamed.a_2.w(composerImpl, innerContent, composerImpl, 0, 2058660585)
                                composerImpl.T(1321045649)
                                // The single onCellClick instance from third is passed to every
                                // non-null cell in every row, with 64 and 61 as the trailing
                                // numbers.
                                if (cell != null) {
                                    TableCells.cell(null, cell, 0L, 0, 0L, null, onCellClick, composerImpl, 64, 61)
                                }
                                unnamed.a_2.y(composerImpl, false, false, true, false)
                                unnamed.a_2.y(composerImpl, false, false, true, false)
                                composerImpl.s(false)
                                // A worked example of the divider count: with 3 cells, indices 0
                                // and 1 differ from size - 1 = 2, so two dividers are drawn. A
                                // one-cell row draws none. Each divider is k6.j_2.c on e_2.c with
                                // 1.0f through e_2.p and a fixed color long.
                                composerImpl.T(-1242092772)
                                // Vertical divider between cells, not after the last one
                                if (cellIndex != cells.size - 1) {
                                    val dividerModifier = androidx.compose.foundation.layout.e_2.c(modifierCompanion)
                                    j6.d_2.e1(1.0f, composerImpl, 6)
                                    k6.j_2.c(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.e_2.p(dividerModifier,
                                        1.0f), androidx.compose.ui.graphics.a_2.d(4288124823L)), 0L, 0.0f, 0.0f,
                                        composerImpl, 0, 14)
                                }
                                composerImpl.s(false)
                            }
                        }
                        unnamed.a_2.y(composerImpl, false, false, true, false)
                        composerImpl.s(false)
                    }
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.s(false)
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Kind 8: first is the base modifier, second an ExerciseViewModel, and third a
                // state whose value must be an ExerciseUiState. That value is re-read and cast at
                // each use, so each part gets the value present at the moment it is drawn.
                val composerImpl = composer as m0.o_2
                composerImpl.T(362087162)
                val baseModifier = first as y0.l_2
                // Only when Y0 returns true is 410 applied to the base modifier through e_2.p.
                // Otherwise the modifier from first is used unchanged.
                val modifier = if (j6.d_2.Y0(composerImpl))
                    androidx.compose.foundation.layout.e_2.p(baseModifier, j6.d_2.a1(410.0f, composerImpl))
                else baseModifier
                composerImpl.s(false)
                // The row modifier adds 8 horizontally and 4 in the second place of a_2.v. It is
                // then passed to ez.d_2.Y1 with CommonCallbacks.emptyAction and 31.
                val rowModifier = ez.d_2.Y1(androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.a_2.t(modifier,
                    j6.d_2.a1(8.0f, composerImpl), 0.0f, 2), 0.0f, j6.d_2.a1(4.0f, composerImpl), 0.0f, 0.0f, 13), null, null,
                    false, null, 0L, CommonCallbacks.emptyAction, 31)
                val spacing = a0.k_2.g(j6.d_2.a1(4.0f, composerImpl))
                val viewModel = second as ExerciseViewModel
                val uiState = third as h3_2
                composerImpl.T(693286680)
                val rowPolicy = g1_2.a(spacing, rowAlignment, composerImpl)
                composerImpl.T(-1323940314)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.o()
                val constructor = t1.f_2.b
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                val hasApplier = composerImpl.a is m0.d_2
                if (!hasApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = t1.f_2.e
                ez.d_2.o2(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = t1.f_2.d
                ez.d_2.o2(composerImpl, rowLocals, setLocals)
                val setKeyHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != rowHash) {
                    unnamed.a_2.q(rowHash, composerImpl, rowHash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, rowContent, composerImpl, 0, 2058660585)
                val boxPolicy = l.d0_2.u(composerImpl, 733328855, contentAlignment, false, composerImpl, -1323940314)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.o()
                val boxContent = androidx.compose.ui.layout.a_2.i(modifierCompanion)
                if (!hasApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, boxPolicy, setMeasurePolicy)
                ez.d_2.o2(composerImpl, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.J() != boxHash) {
                    unnamed.a_2.q(boxHash, composerImpl, boxHash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, boxContent, composerImpl, 0, 2058660585)
                // Negative spacing lets the items overlap
                val overlap = a0.k_2.g(j6.d_2.a1(-10.0f, composerImpl))
                composerImpl.T(693286680)
                val innerPolicy = g1_2.a(overlap, rowAlignment, composerImpl)
                composerImpl.T(-1323940314)
                val innerHash = composerImpl.P
                val innerLocals = composerImpl.o()
                val innerContent = androidx.compose.ui.layout.a_2.i(modifierCompanion)
                if (!hasApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, innerPolicy, setMeasurePolicy)
                ez.d_2.o2(composerImpl, innerLocals, setLocals)
                if (composerImpl.O || composerImpl.J() != innerHash) {
                    unnamed.a_2.q(innerHash, composerImpl, innerHash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, innerContent, composerImpl, 0, 2058660585)
                // The task is drawn on the weighted modifier from ez.c_2.s0, followed by the
                // options and the optional check button, in the row whose spacing is the negative
                // overlap value.
                val weighted = ez.c_2.s0(modifierCompanion, 1.0f)
                j6.d_2.exerciseTask(viewModel, uiState.value as ExerciseUiState, weighted, composerImpl, 392)
                j6.d_2.exerciseOptions(64, composerImpl, uiState.value as ExerciseUiState, viewModel)
                composerImpl.T(540403240)
                // The check button appears only when isCheckVisible is true. Its boolean argument
                // is false when answerState is correct or incorrect and true for any other state.
                // For example, a correct answer gives false, and a state that is neither gives
                // true.
                if ((uiState.value as ExerciseUiState).isCheckVisible) {
                    j6.d_2.checkButton(ExerciseActions(viewModel, 0),
                        (uiState.value as ExerciseUiState).answerState != AnswerState.correct
                            && (uiState.value as ExerciseUiState).answerState != AnswerState.incorrect, composerImpl, 0)
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.s(false)
                val topState = uiState.value as ExerciseUiState
                // Both badges are placed through boxScope.b inside the box around the row: the top
                // one with o6.a_2.Z and the bottom one with boxAlignment. Each gets the state
                // value read just before its call.
                j6.d_2.exerciseTopBadge(0, composerImpl, boxScope.b(modifierCompanion, o6.a_2.Z), topState)
                val bottomState = uiState.value as ExerciseUiState
                j6.d_2.exerciseBottomBadge(0, composerImpl, boxScope.b(modifierCompanion, boxAlignment), bottomState)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
                // The result box is built on the weighted modifier from h1_2.a after the exercise
                // box's closing calls, and it holds exerciseResult alone.
                val weightedBox = h1_2.a(modifierCompanion, 1.0f)
                val resultPolicy = l.d0_2.u(composerImpl, 733328855, contentAlignment, false, composerImpl, -1323940314)
                val resultHash = composerImpl.P
                val resultLocals = composerImpl.o()
                val resultContent = androidx.compose.ui.layout.a_2.i(weightedBox)
                if (!hasApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, resultPolicy, setMeasurePolicy)
                ez.d_2.o2(composerImpl, resultLocals, setLocals)
                if (composerImpl.O || composerImpl.J() != resultHash) {
                    unnamed.a_2.q(resultHash, composerImpl, resultHash, setKeyHash)
                }
                unnamed.a_2.w(composerImpl, resultContent, composerImpl, 0, 2058660585)
                j6.d_2.exerciseResult(uiState.value as ExerciseUiState, composerImpl, 0)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
                // exerciseFeedback is drawn after the result box, with 8, the current state value
                // and the viewModel.
                j6.d_2.exerciseFeedback(8, composerImpl, uiState.value as ExerciseUiState, viewModel)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
                // ExerciseEffect and ExerciseStateEffect are each built from the same uiState,
                // viewModel and null and passed to j6.d_2.F with Unit. Both calls come after all
                // drawing for this kind, and each call creates a new effect object.
                j6.d_2.F(Unit, ExerciseEffect(uiState, viewModel, null), composerImpl)
                j6.d_2.F(Unit, ExerciseStateEffect(uiState, viewModel, null), composerImpl)
                return
            }
            9 -> {
                // Kind 9 delegates to drawTitleAndSubtitle, which runs the skip check itself, so
                // this branch does none.
                drawTitleAndSubtitle(composer, changed)
                return
            }
            10 -> {
                // Kind 10 mirrors kind 6, with these differences: first is the size state, not a
                // StringsHolder; the text comes straight from second; the size goes through
                // j6.d_2.f1; FontSizeFitter gets 5; and the first trailing number is 384.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                j6.d_2.e1(30.0f, composer, 6)
                j6.d_2.e1(6.0f, composer, 6)
                val modifier = androidx.compose.foundation.layout.a_2.s(modifierCompanion, 30.0f, 6.0f)
                val fontSizeState = first as c1_2
                val fontSize = j6.d_2.f1((fontSizeState.value as Number).toFloat(), composer)
                val fontFamily = AppFonts.accent
                val color = e1.u_2.e
                val text = second as String
                val composerImpl = composer as m0.o_2
                composerImpl.T(1992427950)
                val minSizeState = third as c1_2
                // The same emptySlot test as kind 6 decides whether a new FontSizeFitter is built
                // and passed to f0, or the object from J() is reused.
                var callback = composerImpl.J()
                if (callback == emptySlot) {
                    callback = FontSizeFitter(fontSizeState, minSizeState, 5)
                    composerImpl.f0(callback)
                }
                val onTextLayout = callback as Function1<Any?, Any?>
                composerImpl.s(false)
                r4_2.b(text, modifier, color, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 1, 0,
                    onTextLayout, null, composerImpl, 384, 200064, 85936)
                return
            }
            11 -> {
                // Kind 11 delegates to drawExpandableItems, which runs its own skip check.
                drawExpandableItems(composer, changed)
                return
            }
            else -> {
                // Every kind not matched above lands here: 12 and above, negative values, and 0
                // when renderContent is called directly.
                drawWordFrame(composer, changed)
                return
            }
        }
    }

    /**
     * For kind 0, p1 is a density and p2 constraints, and the result is a GridSlots. For every
     * other kind, p1 is the composer and p2 a number that becomes changed, and the result is Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val density = p1 as l2.b_2
                val constraints = (p2 as l2.a_2).a
                // The grid branch refuses a width from h(constraints) equal to Int.MAX_VALUE and
                // throws IllegalArgumentException before any padding or spacing is read.
                if (l2.a_2.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val padding = first as z0_2
                val direction = l2.l_2.Ltr
                // Both horizontal paddings are taken with the fixed Ltr direction. Their sum is
                // passed through density.Q and subtracted from the width from h(constraints).
                val startPadding = androidx.compose.foundation.layout.a_2.g(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.f(padding, direction) + startPadding
                val availableWidth = l2.a_2.h(constraints) - density.Q(horizontalPadding)
                val columns = second as GridColumns
                val arrangement = third as a0.f_2
                val spacing = density.Q(arrangement.a())
                // This cast throws for any GridColumns that is not a FixedGridColumns. Nothing is
                // read from the object, and the split below always uses three columns.
                columns as FixedGridColumns
                // Splits the width into three equal columns, giving the remainder to the first ones
                val widthWithoutSpacing = availableWidth - spacing * 2
                // A worked example: with availableWidth 1000 and spacing 10, widthWithoutSpacing
                // is 980, cellWidth is 326 and remainder is 2. That gives sizes 327, 327 and 326,
                // which add back to 980. Nothing clamps the value; for a negative width, Kotlin's
                // remainder is 0 or below, so no column gets the extra 1.
                val cellWidth = widthWithoutSpacing / 3
                val remainder = widthWithoutSpacing % 3
                val sizes = ArrayList<Int>(3)
                for (index in 0 until 3) {
                    sizes.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val sizesArray = sizes.toIntArray()
                val positions = IntArray(sizesArray.size)
                // positions is a zero-filled array of the same length as the sizes. It is handed
                // to arrangement.b with the density, the full availableWidth, the sizes and Ltr,
                // and is then returned in GridSlots together with the sizes, so whatever b writes
                // into it reaches the result.
                arrangement.b(density, availableWidth, sizesArray, direction, positions)
                return GridSlots(sizesArray, positions)
            }
            else -> {
                // changed is p2 converted with toInt, so a p2 that is not a Number throws here
                // before any drawing starts.
                renderContent(p1 as m0.k_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
