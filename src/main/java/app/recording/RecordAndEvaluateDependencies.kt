/*
 * Bundles the analytics reporter, speech service and audio record service used by the recording
 * and evaluation steps, and @JvmField exposes each one as a plain field.
 */
package app.recording

import app.analytics.AnalyticsReporter
import app.media2.AudioRecordService
import app.pronunciation.speech.MicrosoftSpeechService

class RecordAndEvaluateDependencies(
    @JvmField val developerAnalyticsRepository: AnalyticsReporter,
    @JvmField val microsoftSpeechService: MicrosoftSpeechService,
    @JvmField val audioRecordService: AudioRecordService
)
