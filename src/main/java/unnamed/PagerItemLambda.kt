/*
 * Dispatches the four-argument method k on the kind fixed at construction. The untyped parameters
 * are cast to the types that kind needs, and the work goes to renderPage, to renderLazyItem, or to
 * inline code for kinds 1 and 2. Kinds 0, 3, 5, 6, 7 and 8 reach renderPage, while kind 4 and
 * every kind outside 0–8 reach renderLazyItem. The only state is the fields kind, data and owner,
 * all set once by a constructor. Each branch casts data and owner to its own types, so a kind must
 * be built with matching objects or the casts throw ClassCastException.
 */
package unnamed

import a0.v_2
import android.content.Context
import app.ui.actions.g0_2
import app.quiz.ui.u_2
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import animation.f0_2
import animation.w_2
import `in`.j_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.q_2
import m0.c1_2
import m0.h3_2
import m0.i2_2
import m0.k_2
import m0.o_2
import q10.m_2
import qc.z0_2
import app.ui.content2.q0_2
import y0.i_2

/**
 * Nothing here changes after construction, so repeated calls to k with the same arguments read the
 * same kind, data and owner.
 */
class PagerItemLambda : q_2<Any?>, m_2 {
    /**
     * Selects the branch in k, renderPage and renderLazyItem. A negative value or one above 8
     * reaches the else branch of renderLazyItem, which casts owner to List and data to dy.i_2.
     */
    @JvmField
    val kind: Int

    /**
     * Per-kind input: an h3_2 for kind 1, an m_2 for kind 2, a c1_2 for kind 3, a g0_2 for kind 4,
     * an f0_2 pager state for kinds 0, 5 and 6, a Context for kinds 7 and 8, and a dy.i_2 for the
     * remaining kinds.
     */
    @JvmField
    val data: Any?

    @JvmField
    val owner: Any?

    constructor(pagerState: f0_2, owner: Any?, kind: Int) : super(4) {
        // Stores pagerState in data, so this constructor fits only the kinds whose data is an f0_2
        // (0, 5 and 6).
        this.kind = kind
        this.data = pagerState
        this.owner = owner
    }

    /**
     * owner per kind: SceneScreenViewModel for 0, the target of the search for 1, a c1_2 flag for
     * 2, mh.h_2 for 3, j_2 for 4, ks.l_2 for 5, a List for 6 and for kinds outside 0–8, xx.g_2 for
     * 7 and cy.l_2 for 8.
     */
    constructor(owner: Any?, kind: Int, data: Any?) : super(4) {
        this.kind = kind
        this.owner = owner
        this.data = data
    }

    /**
     * Always returns Unit. param2 and param4 must be Numbers and are narrowed with toInt for every
     * kind except 2, which narrows param3 and param4 with toFloat.
     */
    override fun k(param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any? {
        return when (kind) {
            0 -> {
                renderPage(param1 as w_2, (param2 as Number).toInt(), param3 as k_2, (param4 as Number).toInt())
                Unit
            }
            // The list is read from data's value on each call, so the search sees the current
            // contents. If no element equals entry, nothing is emitted.
            1 -> {
                val scope = param1 as u.o_2
                val entry = param2 as g4.k_2
                val composer = param3 as k_2
                (param4 as Number).toInt()
                val entries = (data as h3_2).value as List<*>
                // Starting the iterator at size puts the cursor after the last element, so
                // hasPrevious walks backwards. An empty list skips the loop and leaves matched
                // null.
                val iterator = entries.listIterator(entries.size)
                var matched: g4.k_2? = null
                // Search from the end for the last entry equal to the given one
                while (iterator.hasPrevious()) {
                    val element = iterator.previous()
                    // Uses equals, so with duplicates the last equal element is chosen, and
                    // matched is that list element rather than entry itself.
                    if (entry == element) {
                        matched = element as g4.k_2
                        break
                    }
                }
                if (matched != null) {
                    // Passes the matched element, owner, and content built from matched and scope,
                    // with the constant 456 as the final argument.
                    u6.b_2.x(
                        matched,
                        owner as v0.e_2,
                        h40.g0_2.d0(composer, -1425390790, q0_2(matched, 12, scope)),
                        composer,
                        456
                    )
                }
                Unit
            }
            2 -> {
                // Only the a fields are kept, and new d1.c_2 objects are built from them for the
                // forwarded call.
                val start = (param1 as d1.c_2).a
                val end = (param2 as d1.c_2).a
                val firstValue = (param3 as Number).toFloat()
                // owner is set to true before data's k runs, so the flag is already set even if
                // that call throws.
                val secondValue = (param4 as Number).toFloat()
                (owner as c1_2).setValue(true)
                (data as m_2).k(d1.c_2(start), d1.c_2(end), firstValue, secondValue)
                Unit
            }
            3 -> {
                renderPage(param1 as w_2, (param2 as Number).toInt(), param3 as k_2, (param4 as Number).toInt())
                Unit
            }
            4 -> {
                renderLazyItem(
                    param1 as androidx.compose.foundation.lazy.a_2,
                    (param2 as Number).toInt(),
                    param3 as k_2,
                    (param4 as Number).toInt()
                )
                Unit
            }
            5 -> {
                renderPage(param1 as w_2, (param2 as Number).toInt(), param3 as k_2, (param4 as Number).toInt())
                Unit
            }
            6 -> {
                renderPage(param1 as w_2, (param2 as Number).toInt(), param3 as k_2, (param4 as Number).toInt())
                Unit
            }
            7 -> {
                renderPage(param1 as w_2, (param2 as Number).toInt(), param3 as k_2, (param4 as Number).toInt())
                Unit
            }
            8 -> {
                renderPage(param1 as w_2, (param2 as Number).toInt(), param3 as k_2, (param4 as Number).toInt())
                Unit
            }
            else -> {
                renderLazyItem(
                    param1 as androidx.compose.foundation.lazy.a_2,
                    (param2 as Number).toInt(),
                    param3 as k_2,
                    (param4 as Number).toInt()
                )
                Unit
            }
        }
    }

    /**
     * index picks the item from owner, or from a list derived from it. changed carries the
     * caller's bit flags, which decide whether a remembered graphics block is rebuilt.
     */
    fun renderPage(
        pagerScope: w_2,
        index: Int,
        composer: k_2,
        changed: Int
    ) {
        // emptySlot is compared by identity with what J returns. A match causes a new value to be
        // built and stored with f0.
        val columnAlignment = o6.a_2.d0
        val boxAlignment = o6.a_2.R
        val emptySlot = i6.b_2.K
        val zero = 0
        val baseModifier = i_2.b
        when (kind) {
            0 -> {
                // owner's q list is indexed directly, so index must be inside its bounds.
                val scene = (owner as SceneScreenViewModel).q[index] as sn.b_2
                val pagerState = data as f0_2
                val fillModifier = androidx.compose.foundation.layout.e_2.e(baseModifier)
                val composerImpl = composer as o_2
                composerImpl.T(330650237)
                // Worked bits: changed=0x20 gives (0x20 xor 0x30)=16, which is not above 32, but
                // (0x20 and 0x30)==32, so invalid is true. changed=0x10 gives 32 and 16, so only
                // g(pagerState) decides. changed=0 gives 48, so e(index) is also consulted.
                val invalid = composerImpl.g(pagerState) or
                    ((((changed and 0x70) xor 0x30) > 32 && composerImpl.e(index)) || (changed and 0x30) == 32)
                var remembered = composerImpl.J()
                // When neither condition holds, the b_2 stored on an earlier pass is reused, still
                // holding that pass's pagerState and index.
                if (invalid || remembered === emptySlot) {
                    remembered = b_2(pagerState, index, 0)
                    composerImpl.f0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val graphicsBlock = remembered as Function1<Any?, Unit>
                composerImpl.s(false)
                val graphicsModifier = androidx.compose.ui.graphics.a_2.n(fillModifier, graphicsBlock)
                composerImpl.T(733328855)
                val measurePolicy = a0.p_2.c(boxAlignment, false, composerImpl)
                composerImpl.T(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeFactory = t1.f_2.b
                val content = androidx.compose.ui.layout.a_2.i(graphicsModifier)
                // The a property must be an m0.d_2. Otherwise bz.c_2.d0 is called and a
                // NullPointerException is thrown before any node is emitted.
                if (composerImpl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
                ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                val setHash = t1.f_2.f
                // a_2.q runs when O is true or when J's value differs from compositeKeyHash, so an
                // unchanged hash skips it.
                if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                    a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                a_2.w(composerImpl, content, composerImpl, zero, 2058660585)
                // Each scene type gets its own T key. A scene of any other type still opens and
                // closes an empty group, so the T/s pairing stays balanced.
                if (scene is yn.a_2) {
                    composerImpl.T(979029361)
                    j6.d_2.J(scene, composerImpl, 8)
                    composerImpl.s(false)
                } else if (scene is tn.c_2) {
                    composerImpl.T(979029496)
                    // The flag is true whenever k() is nonzero. For example, 0.25 gives true and
                    // 0.0 gives false.
                    u_2.f(scene, !(pagerState.k() == 0.0f), composerImpl, 8)
                    composerImpl.s(false)
                } else {
                    composerImpl.T(979029654)
                    composerImpl.s(false)
                }
                a_2.y(composerImpl, false, true, false, false)
            }

            // Page 0 emits a column of four u_2 sections plus a clickable section. Every other
            // index emits u_2.w with a different remembered action.
            3 -> {
                val composerImpl = composer as o_2
                if (index == 0) {
                    composerImpl.T(1126408289)
                    val columnModifier = androidx.compose.foundation.layout.a_2.s(
                        androidx.compose.foundation.layout.e_2.g(baseModifier),
                        30,
                        24
                    )
                    val alignment = o6.a_2.e0
                    val uiState = owner as mh.h_2
                    val state = data as c1_2
                    composerImpl.T(-483455358)
                    val measurePolicy = v_2.a(a0.k_2.c, alignment, composerImpl)
                    composerImpl.T(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val nodeFactory = t1.f_2.b
                    val content = androidx.compose.ui.layout.a_2.i(columnModifier)
                    if (composerImpl.a !is m0.d_2) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
                    ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                    val setHash = t1.f_2.f
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    a_2.w(composerImpl, content, composerImpl, zero, 2058660585)
                    u_2.u(uiState, composerImpl, 8)
                    u_2.s(uiState, composerImpl, 8)
                    u_2.r(uiState, composerImpl, 8)
                    u_2.v(uiState, composerImpl, 8)
                    composerImpl.T(-2008208264)
                    var remembered = composerImpl.J()
                    // This slot is filled only when empty, not when state changes, so the h0.k_2
                    // built on the first pass keeps the state seen then.
                    if (remembered === emptySlot) {
                        remembered = h0.k_2(6, state)
                        composerImpl.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as Function0<Unit>
                    composerImpl.s(false)
                    u_2.t(uiState, ez.d_2.Y1(baseModifier, null, null, false, null, 0L, onClick, 31), composerImpl, 8, 0)
                    // These closing calls mirror the T calls opened for the column above. Their
                    // count and order must change together with those T calls.
                    composerImpl.s(false)
                    composerImpl.s(true)
                    composerImpl.s(false)
                    composerImpl.s(false)
                    composerImpl.s(false)
                } else {
                    // Both T keys here stay open until the single s(false) at the end, after
                    // u_2.w.
                    composerImpl.T(1126409057)
                    composerImpl.T(1126409145)
                    val state = data as c1_2
                    var remembered = composerImpl.J()
                    if (remembered === emptySlot) {
                        remembered = h0.k_2(7, state)
                        composerImpl.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as Function0<Unit>
                    composerImpl.s(false)
                    u_2.w(
                        ez.d_2.Y1(baseModifier, null, null, false, null, 0L, onClick, 31),
                        owner as mh.h_2,
                        composerImpl,
                        64
                    )
                    composerImpl.s(false)
                }
            }

            // validApplier is evaluated once and reused for the inner node's check.
            5 -> {
                val pagerState = data as f0_2
                val view = owner as ks.l_2
                val composerImpl = composer as o_2
                composerImpl.T(-483455358)
                val measurePolicy = v_2.a(a0.k_2.c, columnAlignment, composerImpl)
                composerImpl.T(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeFactory = t1.f_2.b
                val content = androidx.compose.ui.layout.a_2.i(baseModifier)
                val validApplier = composerImpl.a is m0.d_2
                if (!validApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = t1.f_2.e
                ez.d_2.o2(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap = t1.f_2.d
                ez.d_2.o2(composerImpl, localMap, setLocalMap)
                val setHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                    a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                a_2.w(composerImpl, content, composerImpl, zero, 2058660585)
                composerImpl.T(-602221391)
                // Same invalidation rule as kind 0, but the block is built with variant 2. The
                // graphics modifier goes on the inner node, not on the outer column.
                val invalid = composerImpl.g(pagerState) or
                    ((((changed and 0x70) xor 0x30) > 32 && composerImpl.e(index)) || (changed and 0x30) == 32)
                var remembered = composerImpl.J()
                if (invalid || remembered === emptySlot) {
                    remembered = b_2(pagerState, index, 2)
                    composerImpl.f0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val graphicsBlock = remembered as Function1<Any?, Unit>
                composerImpl.s(false)
                val graphicsModifier = androidx.compose.ui.graphics.a_2.n(baseModifier, graphicsBlock)
                composerImpl.T(733328855)
                val boxMeasurePolicy = a0.p_2.c(boxAlignment, false, composerImpl)
                composerImpl.T(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.o()
                val boxContent = androidx.compose.ui.layout.a_2.i(graphicsModifier)
                if (!validApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, boxMeasurePolicy, setMeasurePolicy)
                ez.d_2.o2(composerImpl, boxLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.J() != boxKeyHash) {
                    a_2.q(boxKeyHash, composerImpl, boxKeyHash, setHash)
                }
                a_2.w(composerImpl, boxContent, composerImpl, zero, 2058660585)
                // view.m.get(index) must be an ls.d_2. The item itself receives the plain
                // modifier.
                h6.j_2.v(baseModifier, view.m.get(index) as ls.d_2, composerImpl, 70)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
                composerImpl.s(false)
                a_2.x(composerImpl, true, false, false)
            }

            // Like kind 5, except that the inner node's modifier is first weighted 1.0f through
            // a0.w_2.b and the block uses variant 3.
            6 -> {
                val pagerState = data as f0_2
                val list = owner as List<*>
                val composerImpl = composer as o_2
                composerImpl.T(-483455358)
                val measurePolicy = v_2.a(a0.k_2.c, columnAlignment, composerImpl)
                composerImpl.T(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeFactory = t1.f_2.b
                val content = androidx.compose.ui.layout.a_2.i(baseModifier)
                val validApplier = composerImpl.a is m0.d_2
                if (!validApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = t1.f_2.e
                ez.d_2.o2(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap = t1.f_2.d
                ez.d_2.o2(composerImpl, localMap, setLocalMap)
                val setHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                    a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                a_2.w(composerImpl, content, composerImpl, zero, 2058660585)
                val weightedModifier = a0.w_2.b(i6.a_2.H, baseModifier, 1.0f)
                composerImpl.T(1758679208)
                val invalid = composerImpl.g(pagerState) or
                    ((((changed and 0x70) xor 0x30) > 32 && composerImpl.e(index)) || (changed and 0x30) == 32)
                var remembered = composerImpl.J()
                if (invalid || remembered === emptySlot) {
                    remembered = b_2(pagerState, index, 3)
                    composerImpl.f0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val graphicsBlock = remembered as Function1<Any?, Unit>
                composerImpl.s(false)
                val graphicsModifier = androidx.compose.ui.graphics.a_2.n(weightedModifier, graphicsBlock)
                composerImpl.T(733328855)
                val boxMeasurePolicy = a0.p_2.c(boxAlignment, false, composerImpl)
                composerImpl.T(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.o()
                val boxContent = androidx.compose.ui.layout.a_2.i(graphicsModifier)
                if (!validApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, boxMeasurePolicy, setMeasurePolicy)
                ez.d_2.o2(composerImpl, boxLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.J() != boxKeyHash) {
                    a_2.q(boxKeyHash, composerImpl, boxKeyHash, setHash)
                }
                a_2.w(composerImpl, boxContent, composerImpl, zero, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // list[index] must be an mh.h_2, placed with o6.a_2.V through boxScope.b.
                u_2.q(list[index] as mh.h_2, null, boxScope.b(baseModifier, o6.a_2.V), composerImpl, 8, 2)
                a_2.y(composerImpl, false, true, false, false)
                a_2.y(composerImpl, false, true, false, false)
            }

            // index is applied to the list after the optional reordering. For pages [A, B, C] that
            // W0 reorders, the same index can pick a different page than without it.
            7 -> {
                val composerImpl = composer as o_2
                composerImpl.T(761962719)
                val pages = (owner as xx.g_2).i
                // Reverse the page order when W0 holds for the context
                val ordered = if (j6.d_2.W0(data as Context, composerImpl)) e10.g0_2.A(pages) else pages
                composerImpl.s(false)
                w6.i_2.i0(null, ordered[index] as yx.e_2, composerImpl, 64, 1)
            }

            else -> {
                val composerImpl = composer as o_2
                composerImpl.T(1152024213)
                val pages = (owner as cy.l_2).i
                // Reverse the page order when W0 holds for the context
                val ordered = if (j6.d_2.W0(data as Context, composerImpl)) e10.g0_2.A(pages) else pages
                composerImpl.s(false)
                f50.d_2.G(ordered[index] as dy.i_2, null, composerImpl, 8, 2)
            }
        }
    }

    /**
     * Kind 4 emits one item from owner's list inside a node. Any other kind picks an element by
     * type from owner and may skip all work when the flags and A() allow it.
     */
    fun renderLazyItem(
        columnScope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: k_2,
        changed: Int
    ) {
        val baseModifier = i_2.b
        when (kind) {
            4 -> {
                val composerImpl = composer as o_2
                // Bits 0x70 are filled in only when the caller left them at zero, using 32 when
                // e(index) is true and 16 otherwise.
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if (composerImpl.e(index)) 32 else 16)
                } else {
                    changed
                }
                // Skip when the inputs are unchanged
                if ((dirty and 0x2d1) == 144) {
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                // owner's i value is read at call time, and its element at index must be an
                // ln.b_2.
                val item = ((owner as j_2).i.value as List<*>)[index] as ln.b_2
                val listState = data as g0_2
                composerImpl.T(733328855)
                val measurePolicy = a0.p_2.c(o6.a_2.R, false, composerImpl)
                composerImpl.T(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeFactory = t1.f_2.b
                val content = androidx.compose.ui.layout.a_2.i(baseModifier)
                if (composerImpl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
                ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                val setHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                    a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                // Uses a_2.r with an i2_2 wrapper where the other layouts use a_2.w.
                a_2.r(0, content, i2_2(composerImpl), composerImpl, 2058660585)
                bc.b_2.k(baseModifier, item, listState, composerImpl, 70)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
            }
            else -> {
                val composerImpl = composer as o_2
                var dirty = changed
                // Bits 0xe are filled with 4 when g(columnScope) is true and 2 otherwise, but only
                // if the caller left them at zero.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (composerImpl.g(columnScope)) 4 else 2)
                }
                val skipMask = if ((changed and 0x70) == 0) {
                    dirty or (if (composerImpl.e(index)) 32 else 16)
                } else {
                    dirty
                }
                // Skip when the inputs are unchanged
                if ((skipMask and 0x2db) == 146) {
                    if (composerImpl.A()) {
                        composerImpl.O()
                        return
                    }
                }
                // The element must be an ey.a_2, or the cast throws. Only fy.a_2 and gy.f_2
                // produce output.
                val element = (owner as List<*>)[index]
                val pageData = data as dy.i_2
                val item = element as ey.a_2

                if (item is fy.a_2) {
                    composerImpl.T(1513508252)
                    val topPadding: Float
                    // The first item gets 0 top padding and every later one gets 20, each recorded
                    // under its own key through a_2.v.
                    if (index != 0) {
                        a_2.v(composerImpl, 1513508580, 20.0f, composerImpl, 6, false)
                        topPadding = 20.0f
                    } else {
                        a_2.v(composerImpl, 1513508712, 0.0f, composerImpl, 6, false)
                        topPadding = 0.0f
                    }
                    j6.d_2.e1(4.0f, composerImpl, 6)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.v(baseModifier, 0.0f, topPadding, 0.0f, 4.0f, 5)
                    j6.d_2.e1(28.0f, composerImpl, 6)
                    z0_2.C(
                        androidx.compose.foundation.layout.a_2.t(paddedModifier, 28.0f, 0.0f, 2),
                        item,
                        composerImpl,
                        0,
                        0
                    )
                    composerImpl.s(false)
                } else if (item is gy.f_2) {
                    // Starts from columnScope's modifier rather than baseModifier. It then adds 28
                    // horizontally, with 4 and 6 in the slots where the fy.a_2 branch puts
                    // topPadding and 4.
                    composerImpl.T(1513509200)
                    val itemModifier = androidx.compose.foundation.lazy.a_2.a(columnScope)
                    j6.d_2.e1(28.0f, composerImpl, 6)
                    val horizontalModifier = androidx.compose.foundation.layout.a_2.t(itemModifier, 28.0f, 0.0f, 2)
                    j6.d_2.e1(4.0f, composerImpl, 6)
                    j6.d_2.e1(6.0f, composerImpl, 6)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.v(horizontalModifier, 0.0f, 4.0f, 0.0f, 6.0f, 5)
                    ty.b_2.M(paddedModifier, item, pageData.a, composerImpl, 64, 0)
                    composerImpl.s(false)
                } else {
                    // Any other item type opens and closes an empty group.
                    composerImpl.T(1513510121)
                    composerImpl.s(false)
                }
            }
        }
    }
}
