/*
 * Supplies microphone audio to the speech recognizer on demand. Init opens and starts an
 * AudioRecord. Each read fills the caller's buffer and passes the buffer's peak to levelCallback.
 * Close stops and releases the recorder, after which read returns 0.
 */
package app.pronunciation.speech

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.analytics.AnalyticsReporter
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.ui5.NavLambda
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback

/**
 * A pull-based input stream that captures device microphone audio as 16 kHz mono 16-bit PCM
 * and reports the peak sample level of every read.
 */
internal class MicrophoneAudioStream(
    val developerAnalyticsRepository: AnalyticsReporter,
) : PullAudioInputStreamCallback() {
    /**
     * Null when both audio sources failed to initialise, or after close.
     */
    private var audioRecord: AudioRecord? = null
    var levelCallback: (Int) -> Unit

    init {
        AudioStreamFormat.getWaveFormatPCM(16000, 16, 1)

        // Prefer the voice recognition source, fall back to the raw microphone.
        audioRecord = try {
            createAudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION)
        } catch (_: Exception) {
            try {
                createAudioRecord(MediaRecorder.AudioSource.MIC)
            } catch (e: Exception) {
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onMicrophoneInitError, AnalyticsParam.errorMessage to (e.message ?: "unknown mic init error")
                )
                // A failure on both sources is tracked and leaves the stream silent rather than
                // throwing from the constructor.
                null
            }
        }
        audioRecord?.startRecording()
        // Read calls whatever callback is set here, so callers may swap it between reads.
        levelCallback = { value: Int -> NavLambda.navArgumentLambda(value) }
    }

    companion object {
        @JvmStatic
        fun createAudioRecord(audioSource: Int): AudioRecord =
            AudioRecord.Builder()
                .setAudioSource(audioSource)
                .setAudioFormat(
                    AudioFormat.Builder()
                        .setSampleRate(16000)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                        .build()
                )
                .build()
    }

    override fun read(bytes: ByteArray): Int {
        val record = audioRecord ?: return 0
        val bytesRead = record.read(bytes, 0, bytes.size)

        // Peak sample value of the 16-bit little-endian PCM samples
        var maxAmplitude = 0
        // Rounds the count down to whole samples so bytes[i + 1] stays in range; 7 bytes gives
        // samples at 0, 2 and 4. A negative count from read gives an empty range, a level of 0,
        // and is returned as is.
        for (i in 0 until bytesRead / 2 * 2 step 2) {
            val sample = (bytes[i].toInt() and 0xFF) or (bytes[i + 1].toInt() shl 8)
            // Reinterprets the 16 bits as signed: bytes 0xFF, 0x7F give 32767 and 0x00, 0x80 give
            // -32768. Negative values never raise the peak, since it starts at 0.
            val amplitude = sample.toShort().toInt()
            if (amplitude > maxAmplitude) maxAmplitude = amplitude
        }
        levelCallback(maxAmplitude)

        return bytesRead
    }

    override fun close() {
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
    }
}
