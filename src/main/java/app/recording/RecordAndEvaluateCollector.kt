/*
 * Wraps one RecordAndEvaluate run in a new flow and collects it into the given collector, so every
 * emission from recording and evaluation reaches the caller directly.
 */
package app.recording

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class RecordAndEvaluateCollector(
    private val dependencies: RecordAndEvaluateDependencies,
    private val referenceText: String,
    private val fileName: String,
) {

    suspend fun invoke(collector: FlowCollector<Any?>) {

        flow {
            RecordAndEvaluate(
                dependencies = dependencies,
                fileName = fileName,
                referenceText = referenceText
            ).invoke(this)
        }.collect(collector)
    }
}
