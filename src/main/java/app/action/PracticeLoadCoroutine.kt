/*
 * Watches the name holder's text through a snapshot flow and passes what AppUtils.trackChanges
 * emits to an ActionTask, which also gets the practice list, progress state, error callback, type
 * holder and a final 0.
 */
package app.action

import app.lazy.pager.TextStateHolder
import app.util.AppUtils
import holder.ActionHolder
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow

internal suspend fun loadPractice(
    name: TextStateHolder,
    refreshTrigger: ActionHolder,
    practices: List<*>,
    selectedPractice: TextStateHolder,
    progress: MutableFloatState,
    onError: (String) -> Unit,
    selectedType: TextStateHolder
) {
    // selectedPractice comes before name in these arguments, while syncPractice passes name first.
    AppUtils.trackChanges(snapshotFlow { name.text.value }).collect(
        ActionTask(
            refreshTrigger,
            practices,
            selectedPractice,
            name,
            progress,
            onError,
            selectedType,
            0
        )
    )
}
