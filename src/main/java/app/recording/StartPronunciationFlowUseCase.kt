package app.recording

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Starts a pronunciation check: records the player reading [referenceText] into the file
 * [recordFileName] and emits the check's updates (evaluating, result or error) as they come.
 * The dependency graph builds it over the same RecordAndEvaluateDependencies as
 * StopRecordingUseCase.
 */
class StartPronunciationFlowUseCase(val dependencies: RecordAndEvaluateDependencies) {
    operator fun invoke(referenceText: String, recordFileName: String): Flow<Any?> = flow {
        RecordAndEvaluate(dependencies, recordFileName, referenceText).invoke(this)
    }
}
