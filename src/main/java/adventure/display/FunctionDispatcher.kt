package adventure.display

import javax.net.ssl.SSLPeerUnverifiedException

internal class FunctionDispatcher(
    val action: (() -> Any?)?,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val function = action
        // Kinds 0 through 16 run the action only for its side effect and return Unit; kinds 17, 18
        // and higher return the action's result.
        return when (kind) {
            in 0..16       -> {
                runAction()
                Unit
            }

            17 -> {
                val m = function!!.invoke() as o30.m_2
                if (m is o30.a_2) m.h() else m
            }

            18 -> e10.k0_2.r0(function!!.invoke() as Iterable<*>)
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
