/*
 * A single shared one-argument function object, reachable through the static instance field, so
 * callers need not allocate one.
 */
package app.ui9

import kotlin.jvm.internal.Lambda

/** Returns its argument unchanged. */
class IdentityLambda2 : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(search: Any?): Any? {
    return search
  }

  companion object {
    @JvmField
    val instance = IdentityLambda2()
  }
}
