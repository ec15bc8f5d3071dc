package output

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf

/**
 * What a diagnostics run goes through: the languages stored on the device. Setting them raises
 * the screen's running flag, which is what lets a check start from Idle.
 */
class DiagnosticLogSink(private val runningState: MutableState<Boolean>) {
    private val languages = mutableStateListOf<String>()

    /** Replaces the languages with [languageIds], in their order, and allows checks to start. */
    fun setLanguages(languageIds: List<String>) {
        languages.clear()
        languages.addAll(languageIds)
        runningState.value = true
    }

    /** The languages a check goes through, in the stored order. */
    fun checkTarget(): List<String> = languages.toList()
}
