/*
 * Serves as the body of a flow of PronunciationError. When the network is connected, it builds a
 * RecordAndEvaluateCollector for the reference text and recording file, and collects that flow
 * into the given collector through a CollectorAdapter. Otherwise it emits a no-connection error.
 */
package app.sync2

import app.recording.PronunciationError
import app.recording.RecordAndEvaluateCollector
import app.recording.RecordAndEvaluateDependencies
import app.result.NoConnectionError
import app.sampling.NetworkState
import collector.CollectorAdapter
import com.google.android.gms.internal.measurement.j3_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ReferenceSyncLambda(
    val dependencies: j3_2,
    val referenceText: String,
    val recordFileName: String
) {
    suspend operator fun invoke(flowCollector: FlowCollector<PronunciationError>) {
        if (NetworkState.INSTANCE.isNetworkConnected2()) {
            val recognitionInstance = dependencies.G as RecordAndEvaluateDependencies

            val safeCollectorInstance = RecordAndEvaluateCollector(
                recognitionInstance,
                referenceText,
                recordFileName,
                completion = null
            )

            flow(safeCollectorInstance).collect(CollectorAdapter(flowCollector, 12))
        } else {
            // When offline, no recording is attempted: the collector gets a single error and
            // invoke returns.
            flowCollector.emit(PronunciationError(NoConnectionError()))
        }
    }
}
