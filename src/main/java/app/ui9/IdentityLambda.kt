/*
 * Shared function that returns its argument unchanged, including null.
 */
package app.ui9

object IdentityLambda : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        return target
    }
}
