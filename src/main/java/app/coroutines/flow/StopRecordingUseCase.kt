package app.coroutines.flow

import app.recording.RecordAndEvaluateDependencies

/**
 * Stops a running pronunciation recording; its speech service is the one
 * StartPronunciationFlowUseCase records with (the dependency graph builds both over the same
 * RecordAndEvaluateDependencies).
 */
class StopRecordingUseCase(val repository: RecordAndEvaluateDependencies)
