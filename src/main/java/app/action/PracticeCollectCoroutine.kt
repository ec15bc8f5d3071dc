/*
 * Watches the name holder's text through a Compose snapshot flow and hands whatever
 * AppUtils.trackChanges emits from it to a CollectPracticeTask, with a final argument of 2.
 */
package app.action

import app.lazy.pager.TextStateHolder
import app.util.AppUtils
import collector.CollectPracticeTask
import holder.ActionHolder
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectPractice(
    name: TextStateHolder,
    refreshTrigger: ActionHolder,
    selectedName: TextStateHolder,
    selectedType: TextStateHolder,
    setEditingName: (String?) -> Unit
) {
    // Collecting suspends the caller until the flow ends or the coroutine is cancelled, so this
    // needs its own coroutine.
    AppUtils.trackChanges(snapshotFlow { name.text.value }).collect(
        CollectPracticeTask(
            refreshTrigger,
            setEditingName,
            selectedName,
            selectedType,
            name,
            2
        )
    )
}
