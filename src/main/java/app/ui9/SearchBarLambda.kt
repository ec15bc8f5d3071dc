/*
 * Implements the three-argument callback c, whose body depends on switchId. In each case, primary,
 * secondary, captured3 and captured4 are cast to a different type, so a value of the wrong type
 * only fails with ClassCastException when c runs. Cases 0 and 4, and any id outside 1 to 4, go
 * through renderContent; cases 1, 2 and 3 run inline in c. Each branch memoizes the same way: it
 * reads J(), compares the result by identity with i6.b_2.K, builds and stores a value with f0 on a
 * match, and then calls s(false). Case 2 returns a modifier; every other case returns Unit.
 */
package app.ui9

import com.prinolix.ed.R

import app.scene.state.e2_2
import app.scene.state.p1_2

import app.lambda2.d3_2
import app.lambda2.f3_2
import app.lambda2.g3_2
import app.lambda2.q1_2

import kotlin.jvm.internal.Lambda

import m0.h3_2
import m0.i2_2

import v.t1_2

/**
 * Three-argument lambda shared by several composables; [switchId] selects which body runs
 * and the four captured values are interpreted accordingly.
 */
class SearchBarLambda(
  @JvmField val primary: Any?,
  @JvmField val secondary: Any?,
  @JvmField val captured3: Any?,
  @JvmField val captured4: Any?,
  @JvmField val switchId: Int,
) : Lambda<Any?>(3), q10.l_2 {
  /**
   * Draws one of three bodies chosen by switchId: 0 fills the scope through j6.d_2.t and
   * captured4.k, 4 builds a text field with a placeholder, and any other value lays out a search
   * icon beside c6.a_2.I.
   */
  fun renderContent(scope: u.e0_2, composer: m0.k_2, changed: Int) {
    // Identity sentinel: if J() returns this exact object, nothing is stored yet, so the branch
    // builds a value and stores it with f0.
    val empty = i6.b_2.K
    val modifier = y0.i_2.b
    when (switchId) {
      0 -> {
        var flags = changed
        // Adds bit 4 or bit 2 only when bits 1 to 3 of changed are empty, for example changed 16
        // with g(scope) false gives 18. Since 18 and 91 is 18, that value reaches the A() check,
        // while changed 0 gives 2 and always draws.
        if ((changed and 14) == 0) {
          flags = changed or if ((composer as m0.o_2).g(scope)) 4 else 2
        }
        val maskedFlags = flags and 91
        // 91 keeps bits 0, 1, 3, 4 and 6, so the test passes only when bits 1 and 4 are set and
        // bits 0, 3 and 6 are clear.
        if (maskedFlags == 18) {
          val skipComposer = composer as m0.o_2
          if (skipComposer.A()) {
            skipComposer.O()
            return
          }
        }
        val uVar = primary as u.u_2
        j6.d_2.t(
          scope,
          d.g_2(
            captured3 as w0.u_2,
            secondary,
            uVar,
            1,
          ),
          composer,
        )
        val scopeMap = uVar.d
        // Runs on every pass that is not skipped, after j6.d_2.t, and stores the scope's a in
        // uVar.d under the key secondary.
        scopeMap.put(secondary, (scope as u.f0_2).a)
        val composerImpl = composer as m0.o_2
        composerImpl.T(-492369756)
        val cached = composerImpl.J()
        // No change check is made here, so the same u.o_2 is handed to captured4.k on every pass
        // for as long as its slot holds it.
        val remembered = if (cached === empty) {
          u.o_2().also { composerImpl.f0(it) }
        } else {
          cached
        }
        composerImpl.s(false)
        (captured4 as q10.m_2).k(remembered as u.o_2, secondary, composerImpl, 0)
        return
      }
      4 -> {
        val fillModifier = androidx.compose.foundation.layout.e_2.g(modifier)
        // The placeholder is looked up from primary with gk.d_2.search_hint on every pass; it is
        // not memoized.
        val placeholderText = (primary as gk.c_2).a(gk.d_2.search_hint)
        val state = secondary as m0.c1_2
        val composerImpl = composer as m0.o_2
        composerImpl.T(1707809007)
        val function = captured3 as Function1<*, *>
        val functionChanged = composerImpl.i(function)
        val cached = composerImpl.J()
        // A new t1.x0_2 wrapper with tag 4 is built when composerImpl.i reports that captured3
        // changed or when nothing is stored yet, so a new callback is never paired with a stale
        // wrapper.
        val remembered = if (functionChanged || cached === empty) {
          t1.x0_2(4, function).also { composerImpl.f0(it) }
        } else {
          cached
        }
        val onValueChange = remembered as Function0<*>
        composerImpl.s(false)
        f50.d_2.H(
          fillModifier,
          state,
          onValueChange,
          placeholderText,
          captured4 as Function1<*, *>,
          composerImpl,
          6,
          0,
        )
        return
      }
      else -> {
        // Reached from c for switchId 5 and above or below 0, since c sends only 0 and 4 to the
        // other two branches.
        val fillModifier = androidx.compose.foundation.layout.e_2.g(modifier)
        val arrangement = a0.k_2.g
        val alignment = o6.a_2.b0
        val onSearchClick = primary as Function1<*, *>
        val searchState = secondary as e0.f0_2
        val queries = captured3 as List<*>
        val onValueChange = captured4 as Function1<*, *>
        val composerImpl = composer as m0.o_2
        composerImpl.T(693286680)
        val measurePolicy = a0.g1_2.a(arrangement, alignment, composerImpl)
        composerImpl.T(-1323940314)
        val compoundKey = composerImpl.P
        val localMap = composerImpl.o()
        val constructor = t1.f_2.b
        val layoutContent = androidx.compose.ui.layout.a_2.i(fillModifier)
        // If the applier is of any type other than m0.d_2, this path ends in bz.c_2.d0() and a
        // NullPointerException before the node is created.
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
        ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
        ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
        val setCompoundKey = t1.f_2.f
        // The compound key is written through setCompoundKey only when O is true or the stored
        // value differs from P.
        if (composerImpl.O || composerImpl.J() != compoundKey) {
          unnamed.a_2.q(compoundKey, composerImpl, compoundKey, setCompoundKey)
        }
        unnamed.a_2.w(composerImpl, layoutContent, composerImpl, 0, 2058660585)
        val searchIcon = h40.g0_2.D0(R.drawable.ic_search, composerImpl)
        composerImpl.T(-258138236)
        val clickChanged = composerImpl.i(onSearchClick)
        val cached = composerImpl.J()
        val remembered = if (clickChanged || cached === empty) {
          t1.x0_2(5, onSearchClick).also { composerImpl.f0(it) }
        } else {
          cached
        }
        // The icon's click wrapper follows the same rule as in case 4, with tag 5 and
        // onSearchClick as the watched value.
        val onClick = remembered as Function0<*>
        composerImpl.s(false)
        // The icon gets ez.d_2.Y1 over the plain y0.i_2.b modifier rather than fillModifier; only
        // the row itself uses fillModifier.
        q1_2.a(searchIcon, null, ez.d_2.Y1(modifier, null, null, false, null, 0L, onClick, 31), 0L, composerImpl, 56, 8)
        // c6.a_2.I also receives the plain modifier, together with the captured state, query list
        // and value callback.
        c6.a_2.I(modifier, searchState, queries, onValueChange, composerImpl, 518, 0)
        unnamed.a_2.y(composerImpl, false, true, false, false)
        return
      }
    }
  }

  /**
   * baseModifier starts as y0.i_2.b and is replaced only inside case 2, so case 3 builds its
   * graphics modifier on the plain value.
   */
  override fun c(o1: Any?, o2: Any?, o3: Any?): Any? {
    val empty = i6.b_2.K
    var baseModifier: y0.l_2 = y0.i_2.b
    when (switchId) {
      0 -> {
        renderContent(o1 as u.e0_2, o2 as m0.k_2, (o3 as Number).toInt())
        return Unit
      }
      1 -> {
        val stateHolder = o1 as v0.e_2
        val composer = o2 as m0.k_2
        (o3 as Number).toInt()
        val providerState = captured4 as h3_2
        val composerImpl = composer as m0.o_2
        composerImpl.T(-492369756)
        val cachedFactory = composerImpl.J()
        // factory and layoutState are built only while their slot holds the sentinel, with no
        // change check. A later stateHolder or captured4 is therefore not picked up by them.
        val factory = if (cachedFactory === empty) {
          val itemProvider = b0.p_2(providerState, 2)
          d0.c0_2(stateHolder, itemProvider).also { composerImpl.f0(it) }
        } else {
          cachedFactory
        }
        composerImpl.s(false)
        val contentFactory = factory as d0.c0_2
        composerImpl.T(-492369756)
        val cachedLayoutState = composerImpl.J()
        val layoutState = if (cachedLayoutState === empty) {
          val reusePolicy = d0.f0_2(contentFactory)
          r1.f1_2(reusePolicy).also { composerImpl.f0(it) }
        } else {
          cachedLayoutState
        }
        composerImpl.s(false)
        val subcomposeState = layoutState as r1.f1_2
        val prefetchState = primary as d0.p0_2?
        composerImpl.T(-1523807258)
        if (prefetchState != null) {
          ez.c_2.N(prefetchState, contentFactory, subcomposeState, composerImpl, 576)
        }
        composerImpl.s(false)
        val modifier = secondary as y0.l_2
        val function = captured3 as Function2<*, *, *>
        composerImpl.T(511388516)
        // Both g checks run on their own lines before they are combined, so the second is made
        // even when the first already reports a change; the policy is rebuilt if either input
        // changed.
        val factoryChanged = composerImpl.g(contentFactory)
        val functionChanged = composerImpl.g(function)
        val cachedPolicy = composerImpl.J()
        val anyChanged = (factoryChanged or functionChanged)
        val policy = if (anyChanged || cachedPolicy === empty) {
          x.q0_2(contentFactory, 4, function).also { composerImpl.f0(it) }
        } else {
          cachedPolicy
        }
        composerImpl.s(false)
        val measurePolicy = policy as Function2<*, *, *>
        w6.k0_2.f(subcomposeState, modifier, measurePolicy, composerImpl, 8, 0)
        return Unit
      }
      2 -> {
        val modifier = o1 as y0.l_2
        val composer = o2 as m0.k_2
        (o3 as Number).toInt()
        val composerImpl = composer as m0.o_2
        // u.h_2.e receives two keys and returns the value tested against the sentinel;
        // u6.b_2.f(1f) is created only on a match.
        val cached = u.h_2.e(composerImpl, 1634330012, -492369756)
        val animatable = if (cached === empty) {
          u6.b_2.f(1f).also { composerImpl.f0(it) }
        } else {
          cached
        }
        composerImpl.s(false)
        val cursorAlpha = animatable as v.e_2
        val brush = primary as e1.q_2
        // Drawing is skipped for a solid brush whose colour equals e1.u_2.j.
        val navigation = brush !is e1.z0_2 || brush.a != e1.u_2.j
        val animatedContentScope2 = secondary as e2_2
        // A drawing modifier is added only when secondary.b() is true, z1.e0_2.b holds for
        // captured3's selection and navigation is true; otherwise the y0.i_2.b default is
        // returned.
        if (animatedContentScope2.b()) {
          val sharedContentState = captured3 as f2.y_2
          if (z1.e0_2.b(sharedContentState.b) && navigation) {
            val selection = sharedContentState.b
            val range = z1.e0_2(selection)
            val blink = p1_2(cursorAlpha, null)
            // j6.d_2.E is given the shared state's a and the selection range, with p1_2 over
            // cursorAlpha as its body.
            j6.d_2.E(sharedContentState.a, range, blink, composerImpl)
            val graphicsLayer = captured4 as f2.r_2
            baseModifier = androidx.compose.ui.draw.a_2.f(
              modifier,
              d.d_2(
                cursorAlpha,
                graphicsLayer,
                sharedContentState,
                animatedContentScope2,
                brush,
                1,
              ),
            )
          }
        }
        // Runs on every path, including the one where no modifier is added.
        composerImpl.s(false)
        return baseModifier
      }
      3 -> {
        val function2 = o1 as Function2<*, *, *>
        val composer = o2 as m0.k_2
        var changed = (o3 as Number).toInt()
        // Same flag check as in renderContent, but with composer.i(function2); when (changed and
        // 91) equals 18 and A() is true, O() runs and the case returns early.
        if ((changed and 14) == 0) {
          changed = changed or if ((composer as m0.o_2).i(function2)) 4 else 2
        }
        if ((changed and 91) == 18 && (composer as m0.o_2).A()) {
          (composer as m0.o_2).O()
          return Unit
        }

        unnamed.a_2.s(primary)
        unnamed.a_2.s(secondary)
        val visible = null == null
        // With visible true, duration is 150, and duration2 is 0 when w6.k0_2.O(captured3) has
        // exactly one element and 75 otherwise. For example, a three-element list gives 75.
        val duration = if (visible) {
          150
        } else {
          75
        }
        val duration2 = if (!visible || w6.k0_2.O(captured3 as List<*>).size == 1) {
          0
        } else {
          75
        }
        val alphaSpec = t1_2(duration, duration2, v.c0_2.b)
        unnamed.a_2.s(primary)
        val exitTransition = k0.v_2(null, 3, captured4 as k0.n1_2)
        val composerImpl = composer as m0.o_2
        val cachedAlpha = u.h_2.e(composerImpl, 1016418159, -492369756)
        val alphaValue = if (cachedAlpha === empty) {
          // Alpha and scale are each stored once, with start values picked from visible: 0f for
          // alpha and 0.8f for scale when visible is true.
          u6.b_2.f(if (!visible) 1f else 0.0f).also { composerImpl.f0(it) }
        } else {
          cachedAlpha
        }
        composerImpl.s(false)
        val alphaAnimatable = alphaValue as v.e_2
        val alphaEffect = f3_2(alphaAnimatable, visible, alphaSpec, exitTransition, null)
        // The effect holding alphaAnimatable, visible, alphaSpec and the exit transition goes to
        // j6.d_2.F together with visible; the scale block below repeats this with g3_2 and
        // scaleSpec.
        j6.d_2.F(visible, alphaEffect, composerImpl)
        val state = alphaAnimatable.c
        composerImpl.s(false)
        val scaleSpec = t1_2(duration, duration2, v.c0_2.a)
        composerImpl.T(2003504988)
        composerImpl.T(-492369756)
        val cachedScale = composerImpl.J()
        val scaleValue = if (cachedScale === empty) {
          u6.b_2.f(if (!visible) 1f else 0.8f).also { composerImpl.f0(it) }
        } else {
          cachedScale
        }
        composerImpl.s(false)
        val scaleAnimatable = scaleValue as v.e_2
        val scaleEffect = g3_2(scaleAnimatable, visible, scaleSpec, null)
        j6.d_2.F(visible, scaleEffect, composerImpl)
        val state2 = scaleAnimatable.c
        composerImpl.s(false)
        // The first two floats both read the scale state and the third reads the alpha state, all
        // read when this modifier is built.
        val graphicsModifier = androidx.compose.ui.graphics.a_2.o(
          baseModifier,
          (state2.getValue() as Number).toFloat(),
          (state2.getValue() as Number).toFloat(),
          (state.getValue() as Number).toFloat(),
          0.0f,
          0.0f,
          null,
          false,
          131064,
        )
        unnamed.a_2.s(primary)
        val semanticsModifier = x1.l_2.a(graphicsModifier, false, d3_2(0))
        composerImpl.T(733328855)
        // Laid out with o6.a_2.R alignment, using the same node steps as renderContent's last
        // branch.
        val measurePolicy = a0.p_2.c(o6.a_2.R, false, composerImpl)
        composerImpl.T(-1323940314)
        val compoundKey = composerImpl.P
        val localMap = composerImpl.o()
        val constructor = t1.f_2.b
        val layoutContent = androidx.compose.ui.layout.a_2.i(semanticsModifier)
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
        ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
        ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
        val setCompoundKey = t1.f_2.f
        if (composerImpl.O || composerImpl.J() != compoundKey) {
          unnamed.a_2.q(compoundKey, composerImpl, compoundKey, setCompoundKey)
        }
        unnamed.a_2.r(0, layoutContent, i2_2(composerImpl), composerImpl, 2058660585)
        // Only changed and 14, the bits tested at the top for function2, are passed on with it.
        u.h_2.o(
          changed and 14,
          function2,
          composerImpl,
          false,
          true,
          false,
        )
        composerImpl.s(false)
        return Unit
      }
      4 -> {
        renderContent(o1 as u.e0_2, o2 as m0.k_2, (o3 as Number).toInt())
        return Unit
      }
      else -> {
        renderContent(o1 as u.e0_2, o2 as m0.k_2, (o3 as Number).toInt())
        return Unit
      }
    }
  }
}
