package adventure.display

import javax.net.ssl.SSLPeerUnverifiedException

internal class FunctionDispatcher(
    val action: (() -> Any?)?,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val function = action
        // Kinds 0 through 16 run the action only for its side effect and return Unit; kinds 17, 18
        // and higher return the action's result. (Kind 17, a kotlin-reflect member scope piece,
        // stands in FunctionDispatcherReflectInternals.kt.)
        return when (kind) {
            in 0..16       -> {
                runAction()
                Unit
            }


            18 -> (function!!.invoke() as Iterable<*>).toSet()
            // An unverified peer yields an empty list instead of failing.
            else -> try {
                function!!.invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }
    }

    fun runAction() {
        val function = action
        when (kind) {
            // Only kinds 0, 1 and 15 accept a null action; every other kind throws on null.
            0, 1, 15 -> {function?.invoke()}
            else -> function!!.invoke()
        }
    }
}
