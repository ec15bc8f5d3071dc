package app.dialogue.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import app.audio2.ModeLeft
import app.coroutines.flow.StopRecordingUseCase
import app.dialogue2.DialogueState
import app.dialogue2.PressState
import app.media.player.PlayerController
import app.media.player.PlayerState
import app.recording.PronunciationResult
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.ui.compose2.CheckpointList
import storage.filter.SoundVolumeCategory
import app.recording.StartPronunciationFlowUseCase
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import localization.StringTable
import speech.bindSpeechCallback
import speech.setListenableSpeechVolume

/**
 * Builds one DialogueState per pronunciationResults entry, in the map's insertion order, and plays
 * the PlayerController role for all of them.
 */
class DialogueViewModel(
    private val pronunciationResults: LinkedHashMap<DefaultDialogueFrame, PronunciationResult>,
    private val frameScope: kotlinx.coroutines.CoroutineScope,
    private val startPronunciationFlowUseCase: StartPronunciationFlowUseCase,
    private val stopRecordingUseCase: StopRecordingUseCase,
    private val developerAnalyticsRepository: AnalyticsReporter,
    private val onFlowEvent: ((Any?, Any?) -> Unit)?,
    private val localizationService: StringTable,
    private val analyticsService: ScreenViewLogger
) : PlayerController {

    val progressCount = mutableStateOf(1)

    /**
     * The tracker is sized to the number of frames and shares the progressCount state, which
     * starts at 1.
     */
    val progressTracker = CheckpointList(pronunciationResults.size, progressCount)

    val isRecordingEnabled = mutableStateOf(true)

    private val isEnabled = mutableStateOf(true)
    val items: ArrayList<DialogueState> = ArrayList(pronunciationResults.size)
    private val uiState = mutableStateOf(PlayerState.IDLE)

    val feedback = mutableStateOf(ModeLeft.RIGHT)

    var currentItem: DialogueState? = null

    init {
        // Every item gets the same isRecordingEnabled state object, so changing it affects all
        // items at once.
        pronunciationResults.forEach { (frame, result) ->

            items += DialogueState(
                frame = frame,
                isRecordingAllowed = isRecordingEnabled,
                platformRecorder = result,
                onRecordStartRequested = DialogueActionHandler(this, 3),
                onHearPronunciationRequested = DialogueActionHandler(this, 4),
                localizationService = localizationService,
                analyticsProvider = analyticsService,
            )

        }
    }

    /**
     * Only the current item is reset; with no current item this does nothing.
     */
    override fun release() {
        currentItem?.apply {
            referenceState.value = PressState.RELEASED
            userState.value = PressState.RELEASED
        }
    }

    override fun getUiState(): MutableState<PlayerState> {
        return uiState
    }

    /**
     * A failure while the reference is pressed is reported as a remote playback error, otherwise
     * as a user playback error.
     */
    override fun onRecordingError(errorMessage: String) {
        currentItem?.apply {
            if (referenceState.value == PressState.PRESSED) {

                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onImproveScreenRemoteMediaFilePlayError, arrayOf(
                        AnalyticsParam.errorMessage to errorMessage))
            } else {

                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onImproveScreenUserMediaFilePlayError, arrayOf(
                        AnalyticsParam.errorMessage to errorMessage))

            }

            // Both states are reset after either kind of error, so neither button stays pressed
            // after a failure.
            referenceState.value = PressState.RELEASED
            userState.value = PressState.RELEASED
        }
    }

    /**
     * Both playback methods take the same arguments; onComplete runs with a
     * List<SoundVolumeCategory> receiver.
     */
    fun playAudio(
        filePath: String,
        onStart: () -> Unit,
        onComplete: List<SoundVolumeCategory>.() -> Unit
    ) {
        setListenableSpeechVolume(filePath, onStart, onComplete)
    }

    fun playAudioOnce(
        filePath: String,
        onStart: () -> Unit,
        onComplete: List<SoundVolumeCategory>.() -> Unit
    ) {
        bindSpeechCallback(filePath, onStart, onComplete)
    }

}
