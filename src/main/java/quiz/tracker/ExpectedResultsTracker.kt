package quiz.tracker

import app.layout2.SubjectState
import k40.e0_2
import k40.l0_2

class ExpectedResultsTracker(
    val expectedResult: List<String>,
    scope: l0_2<*>
) {

    /**
     * Exposes the constructor scope under the e0_2 type.
     */
    val scope: e0_2<*> = scope

    val pendingItems = arrayListOf<SubjectState>()

    init {
        // Creates one SubjectState per expected result, in the same order.
        expectedResult.forEach {
            pendingItems.add(SubjectState(scope))
        }
    }

    /**
     * True once no item has a null visibleState; an empty expectedResult is always complete.
     */
    fun isComplete(): Boolean {
        return pendingItems.firstOrNull { pendingItem ->
            pendingItem.visibleState.value == null
        } == null
    }

}
