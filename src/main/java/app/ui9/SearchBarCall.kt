package app.ui9

import kotlin.jvm.internal.Lambda

import v.r1_2

/** Re-invokes ja.a_2.a with the captured arguments when the composable restarts. */
class SearchBarCall(
  @JvmField val state: r1_2,
  @JvmField val modifier: y0.l_2,
  @JvmField val onQueryChange: Function1<*, *>,
  @JvmField val colors: y0.c_2,
  @JvmField val modifier2: Function1<*, *>,
  @JvmField val texts: q10.m_2,
  @JvmField val onSearch: Int,
  @JvmField val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  override fun invoke(a: Any?, b: Any?): Any? {
    val composer = a as m0.k_2
    (b as Number).toInt()
    // onSearch or 1 sets bit 0 before Q, so 6 becomes 7 and 7 stays 7. b is cast, but its value is
    // not used.
    ja.a_2.a(
      state,
      modifier,
      onQueryChange,
      colors,
      modifier2,
      texts,
      composer,
      k6.j_2.Q(onSearch or 1),
      changedFlags,
    )
    return Unit
  }
}
