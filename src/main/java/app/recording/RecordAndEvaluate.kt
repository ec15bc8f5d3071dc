/*
 * Records microphone audio to a file in the app's pronunciation directory, then runs a speech
 * assessment against the reference text and passes its events to the caller's collector. If
 * recorder setup fails, whatever was created is released, the failure is sent to analytics, and a
 * single Error is emitted before returning. Otherwise the recorder (null on failure) is stored in
 * the holder and started before the session flow is collected. When that flow ends,
 * StopRecordingContinuation runs through onCompletion. SpeechEventCollector receives the relative
 * path "pronunciation/<fileName>" along with the caller's collector.
 */
package app.recording

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.result.UnknownError

import android.media.MediaRecorder
import android.os.Build

import app.media2.MediaApiHelper
import app.media2.MediaRecorderHolder
import app.pronunciation.speech.SpeechSessionJob
import app.renlenor.SpeechEventCollector
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker

import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl

import java.io.File

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class RecordAndEvaluate(
    private val dependencies: RecordAndEvaluateDependencies,
    private val fileName: String,
    private val referenceText: String,
) {

    suspend fun invoke(collector: FlowCollector<Any?>) {

        // Both casts assume the dependencies hold these concrete implementations, and any other
        // type throws ClassCastException here.
        val holder = dependencies.audioRecordService as MediaRecorderHolder
        val context = holder.context

        // Directory: filesDir/pronunciation/
        val dir = File(context.filesDir, "pronunciation").apply { mkdirs() }
        val file = File(dir, fileName)
        val path = file.absolutePath

        // ---------------------------------------------------------
        // Initialize MediaRecorder
        // ---------------------------------------------------------
        var created: MediaRecorder? = null
        // created is set as soon as the recorder exists, so the catch block can release a
        // half-configured recorder if a setter or prepare throws.
        val recorder = try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaApiHelper.createMediaRecorder(context)
            } else {
                MediaRecorder()
            })
                .also { created = it }
                .apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFile(path)
                    setAudioSamplingRate(44_100)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)
                    prepare()
                }
        } catch (e: Exception) {
            created?.release()
            // The fallback text is used only when the exception carries no message.
            val errorMessage = e.message ?: "unkown init error"
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onUserVoiceRecorderInitError,
                AnalyticsParam.errorMessage to errorMessage
            )
            // Returning null sends the let below to its elvis branch, which produces the error
            // result.
            null
        }

        // Save to holder
        holder.recorder = recorder

        // ---------------------------------------------------------
        // Map errors into Result<T>
        // ---------------------------------------------------------
        val result: Result = recorder?.let {
            // This branch is reached only by a recorder that was prepared successfully. The result
            // holds the path relative to filesDir: for example, fileName "a.m4a" gives
            // "pronunciation/a.m4a".
            it.start()
            RemoteSuccessResult("pronunciation/$fileName")
        } ?: RemoteErrorResult(UnknownError(message = "user recorder init error"))

        // ---------------------------------------------------------
        // If error → emit and finish
        // ---------------------------------------------------------
        if (result is RemoteErrorResult) {
            // This is the only emission on failure, and the return means no speech session is
            // started.
            collector.emit(Error(result.error))
            return
        }

        // ---------------------------------------------------------
        // Success → begin capturing pronunciation evaluation flow
        // ---------------------------------------------------------
        val recordPath = (result as RemoteSuccessResult).data as String

        // The session evaluates the spoken audio against referenceText.
        val speechSession = SpeechSessionJob(
            impl = dependencies.microsoftSpeechService as MicrosoftSpeechServiceImpl,
            referenceText = referenceText
        )

        // Wrap the speech session in a flow
        val recognitionFlow = flow<Any?> { speechSession(this) }

        val stopRecordingCollector = StopRecordingContinuation(dependencies, null)

        // onCompletion runs the stop step whether the session completes normally, throws or is
        // cancelled.
        @Suppress("UNCHECKED_CAST")
        val recognitionFlowWithStop = recognitionFlow.onCompletion(stopRecordingCollector as suspend FlowCollector<Any?>.(Throwable?) -> Unit)

        // The caller's collector and recordPath are handed on to SpeechEventCollector.
        recognitionFlowWithStop.collect(
            SpeechEventCollector(
                dependencies,
                collector,
                referenceText,
                recordPath                    )
        )
    }
}
