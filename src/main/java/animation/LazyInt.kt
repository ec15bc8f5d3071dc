package animation

/**
 * State whose [m] value is read from a provider kept in a state holder.
 */
class LazyInt(
    initialFirstVisibleItemIndex: Int, initialFirstVisibleItemScrollOffset: Float,

    onSpecialItemIndex: () -> Int) :

    e0.f0_2(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) {

    /**
     * The provider is kept in this holder so that m() can read it at call time.
     */
    val onSpecialItemIndexState = kotlin.jvm.internal.o_2.E(onSpecialItemIndex)

    companion object {
        @JvmField
        val DEFAULT_SPEC = cd.d_2(12, 0)

        @JvmField
        val DEFAULT_SAVER = ez.c_2.f0(
            u.l_2.e0,
            c0.x_2.N
        )

    }


    /**
     * The provider runs on every call, so the index is never cached here.
     */
    override fun m(): Int = (this.onSpecialItemIndexState.value as () -> Int).invoke()


}
