/*
 * Routes one four-argument function to different jobs by an integer kind, so a single class can
 * serve many callbacks that each use the captured object in their own way. Kinds 3 to 10, and any
 * kind that no branch matches, go through renderItem. renderItem draws one lazy-list row from the
 * captured collection at the given index. Kinds 0 and 11 work on the composer directly, kind 1
 * resolves a Typeface and kind 2 builds an SQLiteCursor. Kind and captured are fixed at
 * construction and must agree, because each branch casts captured to the type it needs and a
 * mismatch throws ClassCastException.
 */
package i1

import actions.IndexedAction
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.sqlite.db.SupportSQLiteQuery
import cells.CellComposables
import cellstyles.CellStyle
import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel
import com.prinolix.ed.settings.ui.developer.socket.SocketDeveloperSettingsViewModel
import com.prinolix.ed.settings.ui.faq.SettingsFaqScreenViewModel
import com.prinolix.ed.settings.ui.main.SettingsViewModel
import com.prinolix.ed.workbook.WorkbookViewModel
import developer.DeveloperComposables
import exercises.ExercisePage
import exercisescreen.ExerciseComposables
import app.game.item.GameTypeItemViewModel
import app.game.item.SceneGameBundleItemViewModel
import app.game.item.SceneGameItemViewModel
import gamescreen.GameScreenState
import lines.Lines
import lineviews.LineComposables
import logs.AppLogger
import logview.LogComposables
import outline.ComposeOutline
import practice.PracticeSections
import rows.RowComposables
import screens.ScreenComposables
import sentences.SentencePage
import settingsrows.SettingHeader
import typing.TypingCellContent
import app.layout.TypingState
import widgets.ItemComposables
import kotlin.jvm.internal.Lambda

/**
 * kind picks the branch in both invoke and renderItem, and captured is the one object every branch
 * reads after casting it. The 4 passed to Lambda is the arity, matching the four parameters of
 * invoke.
 */
class LazyItemRenderer(
    val kind: Int,
    val captured: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * invoke passes the arguments in the order item scope, index, composer, changed flags, and
     * itemScope is never read. Every branch starts with the same test. If bits 0x70 of changed are
     * clear, 32 or 16 is or-ed in depending on composer.e(index). The result is then masked with
     * 0x2d1 and must equal 144. Only after that is A() consulted, and only when A() is true does
     * O() run and the branch return without drawing. Example: changed 128 with e(index) false
     * gives 144 and passes. With e(index) true it gives 160, masks to 128, and the row is drawn.
     */
    fun renderItem(itemScope: LazyItemScope, index: Int, composer: m0.k_2, changed: Int) {
        // Every branch builds its modifier chain from this same base value.
        val modifier = y0.i_2.b
        when (kind) {
            3 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // captured must be a TypingState. Its text value is read once per call to decide
                // whether this cell is transparent.
                val state = captured as TypingState
                val boxComposer = composer as m0.o_2
                // Every a0.p_2.c box layout in this file is preceded by the key pair 733328855
                // then -1323940314. Keep that sequence intact when editing the layout.
                boxComposer.T(733328855)
                val measurePolicy = a0.p_2.c(o6.a_2.R, false, boxComposer)
                boxComposer.T(-1323940314)
                // P and o() are read before W() and before the node step, so the later comparison
                // with J() uses the key hash from before this layout began.
                val keyHash = boxComposer.P
                val localMap = boxComposer.o()
                val nodeFactory = t1.f_2.b
                val materializer = androidx.compose.ui.layout.a_2.i(modifier)
                // If the composer's a is not an m0.d_2, bz.c_2.d0() runs and a
                // NullPointerException ends rendering of this item, so nothing below executes.
                if (boxComposer.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                boxComposer.W()
                // When O is true the node factory is handed to n, otherwise i0 is called, so
                // exactly one of the two runs per call.
                if (boxComposer.O) {
                    boxComposer.n(nodeFactory)
                } else {
                    boxComposer.i0()
                }
                // The measure policy and the local map are written through o2 with the t1.f_2
                // setters e and d, in that order, before the key-hash step.
                ez.d_2.o2(boxComposer, measurePolicy, t1.f_2.e)
                ez.d_2.o2(boxComposer, localMap, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                // The key hash is pushed only when O is true or J() no longer equals the P read
                // above, which skips the write when nothing differs.
                if (boxComposer.O || boxComposer.J() != keyHash) {
                    ComposeOutline.updateCompositeKeyHash(keyHash, boxComposer, keyHash, setKeyHash)
                }
                // Content is materialized from the modifier before any child is emitted, so the
                // children that follow are placed inside this box.
                ComposeOutline.materializeContent(boxComposer, materializer, boxComposer, 0, 2058660585)
                ez.d_2.S(6, 6, boxComposer, modifier, null, false)
                val cellStyle = CellStyle.DEFAULT
                // Each cell's size comes from 46.0f, passed through j6.d_2.a1 together with the
                // composer.
                val sizeModifier = androidx.compose.foundation.layout.e_2.l(modifier, j6.d_2.a1(46.0f, boxComposer))
                // Cells past the end of the text are drawn fully transparent
                val cellModifier = if (index >= state.text.value.length) {
                    // Boundary example: for text of length 3, index 3 takes this branch while
                    // indices 0 to 2 keep sizeModifier.
                    androidx.compose.ui.draw.a_2.a(sizeModifier, 0.0f)
                } else {
                    sizeModifier
                }
                j6.d_2.e1(8.0f, boxComposer, 6)
                // letterCell receives the style, the modifier that may be transparent, 8.0f, and a
                // content lambda keyed -91423046 that wraps this index and state in a
                // TypingCellContent. The trailing 12582960 and 88 are passed through unchanged.
                CellComposables.letterCell(
                    cellStyle, false, cellModifier, 0.0f, 0.0f, 8.0f, 0.0f,
                    h40.g0_2.d0(boxComposer, -91423046, TypingCellContent(index, state)), boxComposer,
                    12582960, 88
                )
                // endLayout must run after letterCell so that the cell is emitted inside the box
                // opened above.
                ComposeOutline.endLayout(boxComposer, false, true, false, false)
                return
            }

            4 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // The index comes straight from the lazy list with no bounds check here, and
                // captured must be Lines. A null entry falls back to empty text on the next line.
                val line = (captured as Lines).items.value[index]
                val text = line ?: ""
                // The negated index, as a Float, goes to ez.c_2.s0 with the base modifier, so item
                // 3 passes -3.0f.
                LineComposables.line(0, composer, ez.c_2.s0(modifier, -index.toFloat()), text)
                return
            }

            5 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // A null topic at this index emits nothing, and the branch still returns normally.
                val topic = (captured as GameScreenState).topics[index]
                if (topic != null) {
                    ItemComposables.topicItem(topic, composer, 8)
                }
                return
            }

            6 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // captured must be an AppLogger. The entry at this index is passed straight
                // through with flags 0.
                LogComposables.logEntry((captured as AppLogger).logs[index], composer, 0)
                return
            }

            7 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Items are dispatched by runtime type, checked in this order. Each matched branch
                // opens T with its own key and closes with s(false). The else branch does the same
                // with no content, so every path makes one paired T/s call.
                val item = (captured as SceneGamesViewModel).items.value[index]
                if (item is GameTypeItemViewModel) {
                    val itemComposer = composer as m0.o_2
                    itemComposer.T(186091154)
                    DeveloperComposables.gameTypeItem(modifier, item, itemComposer, 6)
                    itemComposer.s(false)
                } else if (item is SceneGameItemViewModel) {
                    val itemComposer = composer as m0.o_2
                    itemComposer.T(186091463)
                    ScreenComposables.sceneGameItem(modifier, item, itemComposer, 70)
                    itemComposer.s(false)
                } else if (item is SceneGameBundleItemViewModel) {
                    val itemComposer = composer as m0.o_2
                    itemComposer.T(186091765)
                    // Only bundle items get an extra modifier step, a_2.t with 24.0f, 0.0f and 2.
                    ItemComposables.sceneGameBundleItem(
                        androidx.compose.foundation.layout.a_2.t(modifier, 24.0f, 0.0f, 2), item, itemComposer, 6
                    )
                    itemComposer.s(false)
                } else {
                    val itemComposer = composer as m0.o_2
                    itemComposer.T(186092040)
                    itemComposer.s(false)
                }
                return
            }

            8 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // socketItems.value is read on every render, so the row shows whatever the list
                // holds at that moment.
                ItemComposables.socketItem(
                    modifier, (captured as SocketDeveloperSettingsViewModel).socketItems.value[index], composer, 6
                )
                return
            }

            9 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // faqItem receives null as its second argument and flags 0 and 2.
                DeveloperComposables.faqItem((captured as SettingsFaqScreenViewModel).faqItems[index], null, composer, 0, 2)
                return
            }

            10 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // Only SettingHeader entries produce a row. Any other type emits nothing between T
                // and s(false).
                val item = (captured as SettingsViewModel).settingItems[index]
                val itemComposer = composer as m0.o_2
                itemComposer.T(970840569)
                if (item is SettingHeader) {
                    RowComposables.settingHeader(null, item, itemComposer, 64, 1)
                }
                itemComposer.s(false)
                return
            }

            else -> {
                // Reached from invoke only for kinds outside 0 to 11, because kinds 3 to 10 have
                // their own branches here. In that case captured must be PracticeSections.
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as m0.o_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val skipComposer = composer as m0.o_2
                    if (skipComposer.A()) {
                        skipComposer.O()
                        return
                    }
                }
                // The column's arrangement is built from 40.0f and its alignment is e0. The column
                // modifier passes the base modifier through e_2.g and then a_2.r with 8.0f.
                val arrangement = a0.k_2.g(40.0f)
                val alignment = o6.a_2.e0
                val columnModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.e_2.g(modifier), 8.0f
                )
                val practiceSections = captured as PracticeSections
                val columnComposer = composer as m0.o_2
                // l.d0_2.t takes both keys, -483455358 and -1323940314, and returns the measure
                // policy, in place of the separate T calls used for the box layouts.
                val measurePolicy = l.d0_2.t(columnComposer, -483455358, arrangement, alignment, columnComposer, -1323940314)
                val keyHash = columnComposer.P
                val localMap = columnComposer.o()
                val nodeFactory = t1.f_2.b
                val materializer = androidx.compose.ui.layout.a_2.i(columnModifier)
                if (columnComposer.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                columnComposer.W()
                if (columnComposer.O) {
                    columnComposer.n(nodeFactory)
                } else {
                    columnComposer.i0()
                }
                ez.d_2.o2(columnComposer, measurePolicy, t1.f_2.e)
                ez.d_2.o2(columnComposer, localMap, t1.f_2.d)
                val setKeyHash = t1.f_2.f
                if (columnComposer.O || columnComposer.J() != keyHash) {
                    ComposeOutline.updateCompositeKeyHash(keyHash, columnComposer, keyHash, setKeyHash)
                }
                ComposeOutline.materializeContent(columnComposer, materializer, columnComposer, 0, 2058660585)
                // The section is read after the column is materialized, so its row is emitted
                // inside the column.
                val section = practiceSections.sections[index]
                // IndexedAction carries this index, the value 2 and the sections object, tying the
                // row's action to its own position.
                RowComposables.sectionRow(null, IndexedAction(index, 2, practiceSections), section, columnComposer, 512, 1)
                ComposeOutline.endLayout(columnComposer, false, true, false, false)
                return
            }
        }
    }

    /**
     * Casts the four untyped arguments according to kind, so arguments of the wrong type throw
     * ClassCastException. Drawing kinds return Unit, kind 1 returns a Typeface and kind 2 returns
     * an SQLiteCursor.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as m0.k_2
                // The mask is 0x281 and the expected value is 128. p4 equal to 128 can skip, while
                // p4 equal to 129 masks to 129 and always draws.
                if (((p4 as Number).toInt() and 0x281) == 128 && (composer as m0.o_2).A()) {
                    (composer as m0.o_2).O()
                } else {
                    // Otherwise captured's f is forwarded with null and flags 0 and 2.
                    kotlin.jvm.internal.o_2.a((captured as e_2).f, null, composer, 0, 2)
                }
                return Unit
            }

            1 -> {
                val family = p1 as e2.s_2
                val weight = p2 as e2.d0_2
                val styleValue = (p3 as e2.z_2).a
                val synthesisValue = (p4 as e2.a0_2).a
                val resolver = captured as h2.c_2
                // resolver.e must be an e2.t. Its b receives the family, the weight and the
                // unwrapped style and synthesis values.
                val result = (resolver.e as e2.t).b(family, weight, styleValue, synthesisValue)
                val typeface: Typeface
                // A result that is not an e2.q0_2 is wrapped with the previous resolver.j in a new
                // g5.w_2, which replaces resolver.j, and the Typeface is read from its I. An
                // e2.q0_2 result supplies its value directly and leaves resolver.j untouched.
                if (result !is e2.q0_2) {
                    val previous = resolver.j
                    val holder = g5.w_2(result, previous)
                    resolver.j = holder
                    typeface = holder.I as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }

            2 -> {
                // The argument order matches SQLiteDatabase.CursorFactory.newCursor(db, driver,
                // editTable, query), and p1 is not read.
                val driver = p2 as SQLiteCursorDriver
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                val supportQuery = captured as SupportSQLiteQuery
                // The captured query binds its arguments through a k4.b0_2 wrapping the
                // SQLiteQuery before the cursor is built. A null query throws NullPointerException
                // at query!!.
                supportQuery.bindTo(k4.b0_2(query!!))
                return SQLiteCursor(driver, editTable, query)
            }

            3 -> {
                // Kinds 3 to 10 and the final else all forward with the same casts, and renderItem
                // then chooses its branch from kind again.
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }

            4 -> {
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }

            5 -> {
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }

            6 -> {
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }

            7 -> {
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }

            8 -> {
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }

            9 -> {
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }

            10 -> {
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }

            11 -> {
                // p2 is the page number used to index model.pages. p1 and p4 are not read in this
                // branch.
                val page = (p2 as Number).toInt()
                val composer = p3 as m0.k_2
                val model = captured as WorkbookViewModel
                // isLoading is read once, before the page type is checked, and it affects only
                // sentence and exercise pages.
                val isLoading: Boolean = model.isLoading.value
                val pageComposer = composer as m0.o_2
                // This T(-853322980) is closed by the s(false) at the end of the branch. Each
                // nested branch opens and closes its own key before that, keeping the calls
                // paired.
                pageComposer.T(-853322980)
                val workbookPage = model.pages[page]
                val isSentence = workbookPage is SentencePage
                val contentAlignment = o6.a_2.V
                val modifier = y0.i_2.b
                val applier = pageComposer.a
                if (isSentence) {
                    pageComposer.T(-1063189164)
                    // While loading, a full box built with e_2.e is drawn with k0.m2_2.b in place
                    // of the page.
                    if (isLoading) {
                        pageComposer.T(-1063189114)
                        val boxModifier = androidx.compose.foundation.layout.e_2.e(modifier)
                        pageComposer.T(733328855)
                        val measurePolicy = a0.p_2.c(contentAlignment, false, pageComposer)
                        pageComposer.T(-1323940314)
                        val keyHash = pageComposer.P
                        val localMap = pageComposer.o()
                        val nodeFactory = t1.f_2.b
                        val materializer = androidx.compose.ui.layout.a_2.i(boxModifier)
                        if (applier !is m0.d_2) {
                            bz.c_2.d0()
                            throw NullPointerException()
                        }
                        pageComposer.W()
                        if (pageComposer.O) {
                            pageComposer.n(nodeFactory)
                        } else {
                            pageComposer.i0()
                        }
                        ez.d_2.o2(pageComposer, measurePolicy, t1.f_2.e)
                        ez.d_2.o2(pageComposer, localMap, t1.f_2.d)
                        val setKeyHash = t1.f_2.f
                        if (pageComposer.O || pageComposer.J() != keyHash) {
                            ComposeOutline.updateCompositeKeyHash(keyHash, pageComposer, keyHash, setKeyHash)
                        }
                        ComposeOutline.materializeContent(pageComposer, materializer, pageComposer, 0, 2058660585)
                        k0.m2_2.b(null, 0L, 0.0f, 0L, 0, pageComposer, 0, 31)
                        ComposeOutline.endLayout(pageComposer, false, true, false, false)
                        pageComposer.s(false)
                    } else {
                        pageComposer.T(-1063188679)
                        // Once loading is false, the SentencePage is drawn with flags 64 and 1.
                        ItemComposables.sentencePage(null, workbookPage as SentencePage, pageComposer, 64, 1)
                        pageComposer.s(false)
                    }
                    pageComposer.s(false)
                } else if (workbookPage is ExercisePage) {
                    pageComposer.T(-1063188457)
                    // Exercise pages follow the same loading-box path as sentence pages, under
                    // different keys.
                    if (isLoading) {
                        pageComposer.T(-1063188407)
                        val boxModifier = androidx.compose.foundation.layout.e_2.e(modifier)
                        pageComposer.T(733328855)
                        val measurePolicy = a0.p_2.c(contentAlignment, false, pageComposer)
                        pageComposer.T(-1323940314)
                        val keyHash = pageComposer.P
                        val localMap = pageComposer.o()
                        val nodeFactory = t1.f_2.b
                        val materializer = androidx.compose.ui.layout.a_2.i(boxModifier)
                        if (applier !is m0.d_2) {
                            bz.c_2.d0()
                            throw NullPointerException()
                        }
                        pageComposer.W()
                        if (pageComposer.O) {
                            pageComposer.n(nodeFactory)
                        } else {
                            pageComposer.i0()
                        }
                        ez.d_2.o2(pageComposer, measurePolicy, t1.f_2.e)
                        ez.d_2.o2(pageComposer, localMap, t1.f_2.d)
                        val setKeyHash = t1.f_2.f
                        if (pageComposer.O || pageComposer.J() != keyHash) {
                            ComposeOutline.updateCompositeKeyHash(keyHash, pageComposer, keyHash, setKeyHash)
                        }
                        ComposeOutline.materializeContent(pageComposer, materializer, pageComposer, 0, 2058660585)
                        k0.m2_2.b(null, 0L, 0.0f, 0L, 0, pageComposer, 0, 31)
                        ComposeOutline.endLayout(pageComposer, false, true, false, false)
                        pageComposer.s(false)
                    } else {
                        pageComposer.T(-1063187972)
                        ExerciseComposables.exercisePage(null, workbookPage, pageComposer, 64, 1)
                        pageComposer.s(false)
                    }
                    pageComposer.s(false)
                } else if (workbookPage is PracticeSections) {
                    pageComposer.T(-1063187586)
                    // PracticeSections pages skip the loading check and are drawn regardless of
                    // isLoading.
                    ScreenComposables.practiceSections(workbookPage, pageComposer, 8)
                    pageComposer.s(false)
                } else {
                    // Any other page type opens and closes an empty T/s pair.
                    pageComposer.T(-1063187446)
                    pageComposer.s(false)
                }
                // Closes the pair opened with -853322980.
                pageComposer.s(false)
                return Unit
            }

            else -> {
                // Also reached for kinds outside 0 to 11, which end up in renderItem's final else.
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as m0.k_2, (p4 as Number).toInt())
                return Unit
            }
        }
    }
}
