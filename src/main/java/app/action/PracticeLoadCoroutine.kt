package app.action

import app.lazy.pager.TextStateHolder
import app.util.AppUtils
import holder.ActionHolder
import kotlin.jvm.internal.o_2
import m0.c1_2

suspend fun loadPractice(
    name: TextStateHolder,
    refreshTrigger: ActionHolder,
    practices: List<Practice>,
    selectedPractice: TextStateHolder,
    progress: c1_2,
    onError: (String) -> Unit,
    selectedType: TextStateHolder
) {
    // Each tracked value of name.textState goes to LoadPracticeTask with mode 0. selectedPractice
    // comes before name, the reverse of syncPractice.
    AppUtils.trackChanges(o_2.I { name.textState.value }).collect(
        LoadPracticeTask(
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
