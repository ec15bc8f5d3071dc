package app.pager

/**
 * Provides page count for the pager state.
 */
class PageCountProvider(val pagerState: PagerViewModel) : () -> Int {
    override fun invoke(): Int {
        // Read on every call, so the count follows changes to items.
        return pagerState.items.size
    }
}

/**
 * Invokes the pager's action callback.
 */
class PagerActionInvoker(val pagerState: PagerViewModel) : () -> Unit {
    override fun invoke() {
        pagerState.callback()
    }
}
