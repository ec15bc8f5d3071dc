/*
 * One-argument function whose body is chosen by switchId: 0 returns whether the argument differs
 * from state.d(), and any other value calls d.c_2(state, 2).
 */
package app.ui9

import kotlin.jvm.internal.Lambda

import v.r1_2

class ModifierLambda(
  @JvmField val state: r1_2,
  @JvmField val switchId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(o1: Any?): Any? {
    return when (switchId) {
      0 -> o1 != state.d()
      else -> {
        o1 as m0.k0_2
        d.c_2(state, 2)
      }
    }
  }
}
