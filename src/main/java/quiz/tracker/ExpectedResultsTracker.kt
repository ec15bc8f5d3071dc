/*
 * Tracks one SubjectState per expected result string, each built with the shared flow. isComplete
 * is true once every item's word value is non-null, and it is true straight away for an empty
 * list.
 */
package quiz.tracker

import app.layout2.SubjectState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ExpectedResultsTracker(
    val expectedResult: List<String>,
    scope: MutableSharedFlow<Any>
) {

    val scope: SharedFlow<*> = scope

    val pendingItems = arrayListOf<SubjectState>()

    init {
        expectedResult.forEach {
            pendingItems.add(SubjectState(scope))
        }
    }

    fun isComplete(): Boolean {
        return pendingItems.firstOrNull { pendingItem ->
            pendingItem.word.value == null
        } == null
    }

}
