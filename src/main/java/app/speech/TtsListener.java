/*
 * Mirrors text-to-speech progress into the manager's ttsState: speaking on start, idle on done or
 * error. On error, it first reports an analytics event carrying the error message.
 */
package app.speech;

import android.speech.tts.UtteranceProgressListener;

import app.telemetry.AnalyticsEvent;
import app.telemetry.AnalyticsParam;

import kotlin.Pair;

public final class TtsListener extends UtteranceProgressListener {
    public final TextToSpeechManager presenter;
    public TtsListener(TextToSpeechManager textToSpeechManager) {
        this.presenter = textToSpeechManager;
    }

    public final void onDone(String str) {
        presenter.ttsState.setValue(IdleState.instance);
    }

    public final void onError(String str) {
        TextToSpeechManager textToSpeechManager = presenter;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.onTextToSpeechDranefenError;
        Pair[] pairs = new Pair[1];
        AnalyticsParam analyticsParam = AnalyticsParam.errorMessage;
        // A null message is replaced with a fixed text, so the errorMessage param is never null.
        if (str == null) {
            str = "null blyad";
        }
        pairs[0] = new Pair(analyticsParam, str);
        textToSpeechManager.getDeveloperAnalyticsRepository().getAnalytics().trackEvent(analyticsEvent, pairs);
        // Idle is set only after tracking, so an exception from trackEvent would leave the state
        // unchanged.
        textToSpeechManager.ttsState.setValue(IdleState.instance);
    }

    public final void onStart(String str) {
        presenter.ttsState.setValue(SpeakingState.instance);
    }
}
