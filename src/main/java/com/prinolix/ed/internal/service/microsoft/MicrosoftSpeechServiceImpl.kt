/*
 * Builds the speech recognition configuration when the service is constructed: it loads a native
 * library, gets the subscription key from it, and creates a SpeechConfig for the "westeurope"
 * region. The recognizer and listener start as null, and nothing in this class assigns them.
 */
package com.prinolix.ed.internal.service.microsoft

import app.analytics.AnalyticsReporter
import android.content.Context
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import app.pronunciation.speech.MicrophoneAudioStream
import app.pronunciation.speech.MicrosoftSpeechService

class MicrosoftSpeechServiceImpl(
    context: Context,
    internal val preferences: AnalyticsReporter
) : MicrosoftSpeechService {
    @JvmField
    internal var recognizer: SpeechRecognizer? = null

    internal val speechConfig: SpeechConfig
    @JvmField
    internal var listener: MicrophoneAudioStream? = null

    init {
        // The subscription key is provided by the native library, so it has to be loaded first
        System.loadLibrary("native-lib")
        speechConfig = SpeechConfig.fromSubscription(getMicrosoftKey(context), "westeurope")
    }

    /**
     * Has no Kotlin body, so the JVM throws UnsatisfiedLinkError if the loaded library has no
     * matching native function.
     */
    external fun getMicrosoftKey(context: Context): String
}
