/*
 * Builds a fresh LazyInt on each call from the stored index, offset and provider, so repeated
 * calls never share one instance.
 */
package animation

// Creates a LazyInt from the captured arguments.
class LazyIntFactory(
    val initialFirstVisibleItemIndex: Int, val initialFirstVisibleItemScrollOffset: Float,
    val onSpecialItemIndex: () -> Int) : Function0<LazyInt> {

    override fun invoke(): LazyInt {

       return LazyInt(
                this.initialFirstVisibleItemIndex, this.initialFirstVisibleItemScrollOffset, onSpecialItemIndex = this.onSpecialItemIndex)


    }
}
