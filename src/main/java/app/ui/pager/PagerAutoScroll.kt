/*
 * Drives a pager automatically: after each five-second wait it animates to the page after the
 * current one over 1200 ms. Between scrolls it appends entries to the shared targetPages list and
 * increments scrollCount. It reads selectedPage so that the newly picked entry differs from the
 * image now shown. run loops forever and stops only when the coroutine running it is cancelled
 * during a delay or scroll.
 */
package app.ui.pager

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class PagerAutoScroll(
    private val pagerState: PagerState,
    private val mode: PagerMode,
    private val targetPages: MutableList<Pair<Int, Int>>,
    private val sourcePages: List<Pair<Int, Int>>,
    private val allPages: List<Pair<Int, Int>>,
    private val scrollCount: MutableState<Int>,
    private val selectedPage: MutableState<Int>
) {
    suspend fun run() {
        delay(5000)
        var nextPage = pagerState.currentPage + 1
        pagerState.animateScrollToPage(page = nextPage, animationSpec = tween(1200))

        while (true) {
            // Ordinals 0 and 2 always append one random source entry; any other mode appends all
            // of allPages about one time in five, because (0..4) holds five values, and otherwise
            // appends one random source entry.
            when (mode.ordinal) {
                0, 2 -> {
                    // Drops entries whose first value equals the selected image id; if that leaves
                    // nothing, random() throws NoSuchElementException.
                    val filteredPages = sourcePages.filter { it.first != selectedPage.value }
                    targetPages.add(filteredPages.random())
                }

                else -> {
                    if ((0..4).random() == 0) {
                        targetPages.addAll(allPages)
                    } else {
                        val filteredPages = sourcePages.filter { it.first != selectedPage.value }
                        targetPages.add(filteredPages.random())
                    }
                }
            }

            scrollCount.value++

            delay(5000)
            // The target is recomputed from currentPage, so a manual swipe during the wait changes
            // where the next scroll lands.
            nextPage = pagerState.currentPage + 1
            pagerState.animateScrollToPage(page = nextPage, animationSpec = tween(1200))
        }
    }
}
