package app.action

import app.lazy.pager.TextStateHolder
import app.util.AppUtils
import holder.ActionHolder
import kotlin.jvm.internal.o_2
import m0.c1_2

suspend fun syncPractice(
    name: TextStateHolder,
    refreshTrigger: ActionHolder,
    practices: List<Practice>,
    selectedName: TextStateHolder,
    progress: c1_2,
    onError: (String) -> Unit,
    selectedType: TextStateHolder
) {
    // Same task as loadPractice but with mode 1. name comes before selectedName, so these two
    // arguments are swapped.
    AppUtils.trackChanges(o_2.I { name.textState.value }).collect(
        LoadPracticeTask(
            refreshTrigger,
            practices,
            name,
            selectedName,
            progress,
            onError,
            selectedType,
            1
        )
    )
}
