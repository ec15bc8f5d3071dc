package app.recording

import k40.g_2
import k40.h_2

import n5.m_2

class RecordAndEvaluateCollector(
    private val dependencies: RecordAndEvaluateDependencies,
    private val referenceText: String,
    private val fileName: String,
) {

    suspend fun invoke(collector: g_2) {

        // Each invoke builds a new RecordAndEvaluate, passing this lambda's receiver as its
        // collector.
        h_2 {
            RecordAndEvaluate(
                dependencies = dependencies,
                fileName = fileName,
                referenceText = referenceText
            ).invoke(this)
        }.b(m_2(collector, 11))
    }
}
