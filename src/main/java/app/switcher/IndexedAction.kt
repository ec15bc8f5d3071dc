package app.switcher

// Passes an item index to a stored callback, either as `index` (mode 0) or as `index + 1`.
class IndexedAction(val index: Int, val mode: Int, val action: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // With mode 1, index 2 is delivered as 3.
            0 -> action(index)
            else -> action(index + 1)
        }
    }
}
