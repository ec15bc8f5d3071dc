/*
 * Serves as the media player listener for a dialogue screen's items. Playback starts when a
 * Running value is written to uiState, which the player reads through volumeState. The ended and
 * error callbacks act only on currentItem and reset its reference and user press states, and an
 * error is also reported to analytics. progressCount and isRecordingEnabled are single state
 * objects handed on to progressTracker and to every DialogueState, so a write to either reaches
 * all of them.
 */
package app.dialogue.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import app.audio2.Mode
import app.audio2.ModeRight
import app.coroutines.flow.StopRecordingUseCase
import app.dialogue2.DialogueState
import app.dialogue2.PressState
import player.MediaPlayerListener
import app.media.player.NotPlaying
import app.media.player.PlayerState
import app.media.player.Running
import app.recording.PronunciationResult
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.ui.compose2.CheckpointList
import storage.filter.ExactFile
import storage.filter.SoundVolumeCategory
import app.recording.StartPronunciationFlowUseCase
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import localization.StringTable

/**
 * Builds one DialogueState per pronunciationResults entry, in the map's insertion order, and plays
 * the MediaPlayerListener role for all of them.
 */
class DialogueViewModel(
    private val pronunciationResults: LinkedHashMap<DefaultDialogueFrame, PronunciationResult>,
    val frameScope: kotlinx.coroutines.CoroutineScope,
    val startPronunciationFlowUseCase: StartPronunciationFlowUseCase,
    val stopRecordingUseCase: StopRecordingUseCase,
    private val developerAnalyticsRepository: AnalyticsReporter,
    val onFlowEvent: ((Any?, Any?) -> Unit)?,
    private val localizationService: StringTable,
    private val analyticsService: ScreenViewLogger
) : MediaPlayerListener {

    /**
     * Starts at 1 and is passed to progressTracker as this same MutableState instance.
     */
    val progressCount = mutableStateOf(1)

    /**
     * Sized by the number of frame/result entries, one checkpoint slot per dialogue item.
     */
    val progressTracker = CheckpointList(pronunciationResults.size, progressCount)

    /**
     * Passed to every DialogueState as interactionsEnabled, so one write affects all items at
     * once.
     */
    val isRecordingEnabled = mutableStateOf(true)

    val isEnabled = mutableStateOf(true)
    /**
     * Capacity is preset to the entry count and filled only in init.
     */
    val items: ArrayList<DialogueState> = ArrayList(pronunciationResults.size)
    /**
     * Starts as NotPlaying, and volumeState returns this very object.
     */
    val uiState = mutableStateOf<PlayerState>(NotPlaying)

    val feedback = mutableStateOf<Mode>(ModeRight.RIGHT)

    /**
     * The item whose press states the playback callbacks reset; while it is null, onAudioEnded and
     * onPlayError change nothing.
     */
    var currentItem: DialogueState? = null

    init {
        // Each item gets two new DialogueActionHandler instances bound to this view model, one
        // built with 3 for reference clicks and one with 4 for user clicks.
        pronunciationResults.forEach { (frame, result) ->

            items += DialogueState(
                frame = frame,
                interactionsEnabled = isRecordingEnabled,
                pronunciationResult = result,
                onReferenceClick = DialogueActionHandler(this, 3)::handleAction,
                onUserClick = DialogueActionHandler(this, 4)::handleAction,
                localizationService = localizationService,
                analyticsService = analyticsService,
            )

        }
    }

    /**
     * Releases both buttons, so neither stays PRESSED once playback finishes.
     */
    override fun onAudioEnded() {
        currentItem?.apply {
            referenceState.value = PressState.RELEASED
            userState.value = PressState.RELEASED
        }
    }

    /**
     * Returns uiState itself rather than a copy, so the player sees every Running value that
     * playAudio writes.
     */
    override val volumeState: MutableState<PlayerState>
        get() = uiState

    /**
     * The reference button's state picks the event: if it is PRESSED the remote media file error
     * is logged, otherwise the user media file error. Both buttons are released in either case.
     */
    override fun onPlayError(errorMessage: String) {
        currentItem?.apply {
            if (referenceState.value == PressState.PRESSED) {

                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onImproveScreenRemoteMediaFilePlayError, *arrayOf(
                        AnalyticsParam.errorMessage to errorMessage))
            } else {

                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onImproveScreenUserMediaFilePlayError, *arrayOf(
                        AnalyticsParam.errorMessage to errorMessage))

            }

            referenceState.value = PressState.RELEASED
            userState.value = PressState.RELEASED
        }
    }

    /**
     * Both playback methods take the same arguments: the file (relative to filesDir), what runs
     * when playback ends and what runs on a playback error; a null one falls back to this view
     * model's onAudioEnded / onPlayError. Both play at the listenable speech volume.
     */
    fun playAudio(
        filePath: String?,
        onStart: (() -> Unit)?,
        onComplete: ((String) -> Unit)?
    ) {
        // Each call replaces the state held in uiState, and filePath goes to ExactFile unchanged
        // even when it is null.
        uiState.value = Running(ExactFile(filePath), onStart ?: ::onAudioEnded, onComplete ?: ::onPlayError, SoundVolumeCategory.ListenableSpeechVolume)
    }

    fun playAudioOnce(
        filePath: String?,
        onStart: (() -> Unit)?,
        onComplete: ((String) -> Unit)?
    ) {
        // Builds the same Running value as playAudio.
        uiState.value = Running(ExactFile(filePath), onStart ?: ::onAudioEnded, onComplete ?: ::onPlayError, SoundVolumeCategory.ListenableSpeechVolume)
    }

}
