package adventure.display

// Moved verbatim from FunctionDispatcher.invoke (kind 17): a kotlin-reflect library internal
// (o30.m_2 = MemberScope) merged into the app's dispatcher by R8. It stays out of the build.
internal object FunctionDispatcherReflectInternals {
    fun invoke(function: (() -> Any?)?, kind: Int): Any? = when (kind) {
            17 -> {
                val m = function!!.invoke() as o30.m_2
                if (m is o30.a_2) m.h() else m
            }
            else -> null
        }
}
