/*
 * Implements a two-argument function whose body depends on kind. Each shared instance in the
 * companion fixes one kind, from 0 to 29. Kinds 4 to 19 cast the arguments to r1.n_2 and Int and
 * go through measureIntrinsic, which calls one of f, d0, g0 or Y. Kinds 20 to 25 pack values read
 * from the second argument, 26 and above go through emptyContent, and 0 to 3 each compute their
 * own result.
 */
package app.ui9

import app.scene.state.c2_2

import kotlin.jvm.internal.Lambda

import v.h2_2

import app.compose4.k2_2

import app.ui.content2.m1_2

/** Shared two-argument lambda; [kind] selects which body runs. */
class SelectorLambda(
  @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  /**
   * Kinds 5, 6, 9, 13, 14 and 17 call d0, kinds 8 and 16 call g0, and kinds 10 and 18 call Y;
   * every other kind, including 19, uses f through else.
   */
  fun measureIntrinsic(measurable: r1.n_2, size: Int): Int {
    return when (kind) {
      4 -> measurable.f(size)
      5 -> measurable.d0(size)
      6 -> measurable.d0(size)
      7 -> measurable.f(size)
      8 -> measurable.g0(size)
      9 -> measurable.d0(size)
      10 -> measurable.Y(size)
      11 -> measurable.f(size)
      12 -> measurable.f(size)
      13 -> measurable.d0(size)
      14 -> measurable.d0(size)
      15 -> measurable.f(size)
      16 -> measurable.g0(size)
      17 -> measurable.d0(size)
      18 -> measurable.Y(size)
      else -> measurable.f(size)
    }
  }

  // Empty composable body: only skips when nothing changed.
  fun emptyContent(composer: m0.k_2, changed: Int) {
    // (changed and 11) == 2 holds only when bit 1 is set and bits 0 and 3 are clear, for example 2
    // or 6. Only then are A() and possibly O() called, and every kind runs the same test.
    when (kind) {
      26 -> {
        if ((changed and 11) == 2) {
          val renderer = composer as m0.o_2
          if (renderer.A()) {
            renderer.O()
          }
        }
      }
      27 -> {
        if ((changed and 11) == 2) {
          val renderer = composer as m0.o_2
          if (renderer.A()) {
            renderer.O()
          }
        }
      }
      28 -> {
        if ((changed and 11) == 2) {
          val renderer = composer as m0.o_2
          if (renderer.A()) {
            renderer.O()
          }
        }
      }
      else -> {
        if ((changed and 11) == 2) {
          val renderer = composer as m0.o_2
          if (renderer.A()) {
            renderer.O()
          }
        }
      }
    }
  }

  /**
   * Branches match by value, so their order does not matter. Any kind without its own branch, such
   * as 29, falls to emptyContent and casts o1 to m0.k_2.
   */
  override fun invoke(o1: Any?, o2: Any?): Any? {
    return when (kind) {
      0 -> {
        val arrangement = (o1 as l2.k_2).a
        val arrangementSpec = (o2 as l2.k_2).a
        h2_2.a
        val thresholdSize = u6.b_2.t(1, 1)
        // The result is w6.i_2.K1 over 400.0f and an l2.k_2 built from u6.b_2.t(1, 1).
        w6.i_2.K1(400.0f, l2.k_2(thresholdSize), 1)
      }
      1 -> {
        val targetState = o1 as u.o0_2
        val targetState2 = o2 as u.o0_2
        // True only when both states are equal and the second is PostExit; equal states with any
        // other value give false.
        targetState == targetState2 && targetState2 == u.o0_2.PostExit
      }
      2 -> {
        val animatable = o1 as v0.d_2
        val animatable2 = o2 as k2_2
        animatable2.g()
      }
      3 -> {
        val level = (o1 as Number).toInt()
        val middlePadding = o2 as l2.l_2
        // The bias factor is -1.0f for Ltr and 1.0f otherwise. With level 10, Ltr gives (1 - 1) *
        // 5f = 0f and any other direction gives (1 + 1) * 5f = 10f.
        s10.c_2.b((1 + if (middlePadding != l2.l_2.Ltr) {
          -1.0f * -1
        } else {
          -1.0f
        }) * ((level + 0) / 2.0f))
      }
      9 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      26 -> {
        emptyContent(o1 as m0.k_2, (o2 as Number).toInt())
        Unit
      }
      27 -> {
        emptyContent(o1 as m0.k_2, (o2 as Number).toInt())
        Unit
      }
      28 -> {
        emptyContent(o1 as m0.k_2, (o2 as Number).toInt())
        Unit
      }
      24 -> {
        val graphicsLayer = o1 as v0.d_2
        val animatable2 = o2 as e0.h0_2
        // Packs the second argument's j(), k() and m() into e10.a0_2.g; the first argument is only
        // cast.
        e10.a0_2.g(animatable2.j(), animatable2.k(), animatable2.m())
      }
      25 -> {
        val graphicsLayer = o1 as v0.d_2
        val animatable2 = o2 as c2_2
        // Packs a() with a flag that is true only when e currently holds m1_2.Vertical.
        e10.a0_2.g(animatable2.a(), animatable2.e.getValue() == m1_2.Vertical)
      }
      23 -> {
        val graphicsLayer = o1 as v0.d_2
        val animatable2 = o2 as d0.z0_2
        val m = animatable2.c()
        // ifEmpty turns an empty c() result into null, so only non-empty content is returned as
        // is.
        m.ifEmpty { null }
      }
      22 -> {
        val graphicsLayer = o1 as v0.d_2
        val animatable2 = o2 as c0.n0_2
        e10.a0_2.g(*arrayOf(animatable2.a.a.f(), animatable2.a.b.f()))
      }
      21 -> {
        val composeColor = o1 as c0.r_2
        val level6 = (o2 as Number).toInt()
        // The result depends on neither argument: it is c0.c_2 over bz.c_2.e(1).
        c0.c_2(bz.c_2.e(1))
      }
      20 -> {
        val graphicsLayer = o1 as v0.d_2
        val animatable2 = o2 as b0.g0_2
        // Packs the second argument's i() and j() through a spread array.
        e10.a0_2.g(*arrayOf(animatable2.i(), animatable2.j()))
      }
      6 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      5 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      17 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      10 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      4 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      7 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      11 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      8 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      15 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      13 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      16 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      18 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      19 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      12 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      14 -> {
        val slot0 = o1 as r1.n_2
        val level6 = (o2 as Number).toInt()
        measureIntrinsic(slot0, level6)
      }
      else -> {
        emptyContent(o1 as m0.k_2, (o2 as Number).toInt())
        Unit
      }
    }
  }

  /**
   * One shared instance per kind, from 0 through 29. Kind 19 has no case of its own in
   * measureIntrinsic and uses its f default, and kind 29 reaches emptyContent through the else
   * branches.
   */
  companion object {
    @JvmField val sizeSpring = SelectorLambda(0)
    @JvmField val bothPostExit = SelectorLambda(1)
    @JvmField val saveValue = SelectorLambda(2)
    @JvmField val centerOffset = SelectorLambda(3)
    @JvmField val intrinsic4 = SelectorLambda(4)
    @JvmField val intrinsic5 = SelectorLambda(5)
    @JvmField val intrinsic6 = SelectorLambda(6)
    @JvmField val intrinsic7 = SelectorLambda(7)
    @JvmField val intrinsic8 = SelectorLambda(8)
    @JvmField val intrinsic9 = SelectorLambda(9)
    @JvmField val intrinsic10 = SelectorLambda(10)
    @JvmField val intrinsic11 = SelectorLambda(11)
    @JvmField val intrinsic12 = SelectorLambda(12)
    @JvmField val intrinsic13 = SelectorLambda(13)
    @JvmField val intrinsic14 = SelectorLambda(14)
    @JvmField val intrinsic15 = SelectorLambda(15)
    @JvmField val intrinsic16 = SelectorLambda(16)
    @JvmField val intrinsic17 = SelectorLambda(17)
    @JvmField val intrinsic18 = SelectorLambda(18)
    @JvmField val intrinsic19 = SelectorLambda(19)
    @JvmField val saveTwoIndices = SelectorLambda(20)
    @JvmField val singleSpan = SelectorLambda(21)
    @JvmField val saveTwoPositions = SelectorLambda(22)
    @JvmField val saveMapIfNotEmpty = SelectorLambda(23)
    @JvmField val saveThreeValues = SelectorLambda(24)
    @JvmField val saveValueAndOrientation = SelectorLambda(25)
    @JvmField val empty26 = SelectorLambda(26)
    @JvmField val empty27 = SelectorLambda(27)
    @JvmField val empty28 = SelectorLambda(28)
    @JvmField val empty29 = SelectorLambda(29)
  }
}
