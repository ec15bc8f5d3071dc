/*
 * Holds the Compose state for one spoken dialogue frame. Construction checks the audio file name
 * against the frame id, then picks the starting pronunciation state, text, subtitle and whether
 * speech plays. Audio end, a play error or a tap sets bubbleState to CLOSING and launches a
 * delayed next-frame request on scope. stopCurrentRecording acts on the current Mode, either
 * starting a pronunciation flow or stopping the recognizer. Suspend helpers such as
 * ClosingSequence change these states from coroutines.
 */
package app.player

import analytics.AnalyticsEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import storage.filter.ExactFile
import storage.filter.SoundVolumeCategory
import app.audio2.Mode
import app.audio2.ModeLeft
import app.audio2.ModeRight
import app.audio2.Recording
import app.frame.FrameCallback
import app.recording.StartPronunciationFlowUseCase
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl
import dialogue2.FrameType
import dialogue.frame.DialogueFrameState
import alert.AppForegroundService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.StringTable
import player.MediaPlayerListener
import app.media.player.NotPlaying
import app.media.player.PlayerState
import app.media.player.Running
import app.analytics.AnalyticsReporter
import speaking.SpeechEvaluator
import app.analytics2.ScreenViewLogger
import app.preferences.JaltaLorDatabase
import app.coroutines.flow.StopRecordingUseCase

/**
 * Implements MediaPlayerListener, and the Running player state built below reports speech end and
 * errors back through it.
 */
class SpeakingDialogueViewModel(
    defaultDialogueFrameData: DefaultDialogueFrame,
    val initiallyHidden: Boolean,
    eventChannel: MutableSharedFlow<*>,
    analyticsService: ScreenViewLogger,
    str: String?,
    localizationService: StringTable,
    val isSoundEnable: State<Boolean>,
    val skipVerbalization: Boolean,
    startPronunciationFlowUseCase: StartPronunciationFlowUseCase,
    stopRecordingUseCase: StopRecordingUseCase,
    val sceneIndex: Int,
    developerAnalyticsRepository: AnalyticsReporter,
    frameCallback: FrameCallback,
    val appForegroundService: AppForegroundService,
    val isTutorialDone: Boolean,
    val onSpeakingTutorialCompleted: () -> Unit,
    val speechEvaluator: SpeechEvaluator?,
) : DialogueFrameState(defaultDialogueFrameData, eventChannel), MediaPlayerListener {
    val dDialogueView: DefaultDialogueFrame = defaultDialogueFrameData
    val logger: ScreenViewLogger = analyticsService
    val localizedText: StringTable = localizationService
    val startAudioRecording: StartPronunciationFlowUseCase = startPronunciationFlowUseCase
    val stopAudioRecording: StopRecordingUseCase = stopRecordingUseCase
    val developerAnalytics: AnalyticsReporter = developerAnalyticsRepository
    val frameListener: () -> Unit = frameCallback::invoke
    /**
     * Declared before init because init writes it; properties declared after init are still unset
     * while it runs.
     */
    val pronunciationState: MutableState<RecordState> = mutableStateOf(UnknownState.instance)

    init {
        val audioDataFilePath = defaultDialogueFrameData.audioDataFilePath
        var unit: Unit? = null
        if (audioDataFilePath != null) {
            // A suffix that is not an integer throws, and the exception is swallowed, so such
            // names go unreported.
            try {
                // The audio file name ends with "_<frameId>.<extension>"
                if (audioDataFilePath.substringBeforeLast(".", audioDataFilePath).substringAfterLast("_").toInt() != defaultDialogueFrameData.id) {
                    developerAnalyticsRepository.reportWrongAudioFileId(sceneIndex, defaultDialogueFrameData.id, audioDataFilePath)
                }
            } catch (ignored: Exception) {
            }
            // Marks that a path exists; only a null path on a DIALOGUE frame is logged as missing.
            unit = Unit
        }
        if (unit == null && defaultDialogueFrameData.dialogueFrameSupertype == FrameType.DIALOGUE) {
            val id = defaultDialogueFrameData.id
            developerAnalyticsRepository.logOnLineMediaFileMissing(sceneIndex, id)
        }
        // A finished tutorial starts at CompletedState, otherwise at StartRecordState(true).
        if (isTutorialDone) {
            pronunciationState.value = CompletedState.instance
        } else {
            pronunciationState.value = StartRecordState(true)
        }
    }

    val bubbleState: MutableState<BubbleState> = mutableStateOf(BubbleState.ANIMATING)
    /**
     * Starts as the negation of initiallyHidden and becomes true on a full-text tap.
     */
    val isTextHidden: MutableState<Boolean> = mutableStateOf(!initiallyHidden)
    val isTextRevealed: MutableState<Boolean> = mutableStateOf(false)
    /**
     * A localized frame starts with englishText, any other frame with localizedText.
     */
    val displayedText: MutableState<String?> = mutableStateOf(if (dDialogueView.isLocalized) dDialogueView.englishText else dDialogueView.localizedText)
    val subtitle: MutableState<String?> = mutableStateOf(
        if (dDialogueView.isEnglishScene || dDialogueView.isLocalized) character?.name else character?.localizedName
    )
    val isFlipped: MutableState<Boolean> = mutableStateOf(true)
    val recordingState: MutableState<Mode> = mutableStateOf(ModeRight.RIGHT)

    /**
     * Speech plays only if verbalization is not skipped, a path exists and sound is on at
     * construction; enabling sound later does not start it.
     */
    override val volumeState: MutableState<PlayerState> = mutableStateOf(
        if (!skipVerbalization && dDialogueView.audioDataFilePath != null && isSoundEnable.value) {
            val audioDataFilePath = dDialogueView.audioDataFilePath
            Running(ExactFile(audioDataFilePath), { onAudioEnded() }, { message: String -> onPlayError(message) }, SoundVolumeCategory.ListenableSpeechVolume)
        } else {
            NotPlaying
        }
    )

    override fun onAudioEnded() {
        // The CLOSING check lets repeated end callbacks close only once; with sound off nothing
        // closes.
        if (isSoundEnable.value && bubbleState.value != BubbleState.CLOSING) {
            bubbleState.value = BubbleState.CLOSING
            closeAfterDelay(1000L)
        }
    }

    override fun onPlayError(errorMessage: String) {
        // Errors are logged even when sound is off or the bubble is already closing.
        developerAnalytics.logOnLineMediaFilePlayError(sceneIndex, dDialogueView.id, errorMessage)
        if (isSoundEnable.value && bubbleState.value != BubbleState.CLOSING) {
            bubbleState.value = BubbleState.CLOSING
            closeAfterDelay(3000L)
        }
    }

    fun onTextTapped() {
        // Branches on declaration position in BubbleState, so reordering its constants changes
        // what a tap does; positions above 1 are ignored.
        val ordinal = bubbleState.value.ordinal
        if (ordinal == 0) {
            logger.eventService.log(AnalyticsEvent.tap_full_text)
            bubbleState.value = BubbleState.STALE
            isTextHidden.value = true
            isTextRevealed.value = true
        } else if (ordinal == 1 && !skipVerbalization) {
            bubbleState.value = BubbleState.CLOSING
            scope.launch { ContinueAfterTap(this@SpeakingDialogueViewModel) }
        }
    }

    fun closeAfterDelay(delayMillis: Long) {
        // Sets CLOSING itself for direct callers, then requests the next frame after delayMillis.
        bubbleState.value = BubbleState.CLOSING
        scope.launch { DelayedNextFrame(delayMillis, this@SpeakingDialogueViewModel) }
    }

    fun stopCurrentRecording() {
        val observer = recordingState.value
        // LEFT skips the mode switch, but the StartRecordState step below still runs.
        if (observer != ModeLeft.LEFT) {
            if (observer == ModeRight.RIGHT) {
                val defaultDialogueFrame = dDialogueView
                val englishText = defaultDialogueFrame.englishText
                // RIGHT starts pronunciation of the English text keyed by the frame id, collects
                // updates in scope and switches the display to English.
                val speakAndStart = startAudioRecording(englishText, defaultDialogueFrame.id.toString())
                speakAndStart.onEach { HandlePronunciationUpdate(this@SpeakingDialogueViewModel, it) }.launchIn(scope)
                if (displayedText.value != dDialogueView.englishText) {
                    toggleLanguage()
                }
            } else if (observer is Recording) {
                // In a Recording mode, stops continuous recognition and closes the push stream;
                // whichever is null is skipped.
                val microsoftSpeechServiceImpl = stopAudioRecording.repository.microsoftSpeechService as MicrosoftSpeechServiceImpl
                val speechRecognizer = microsoftSpeechServiceImpl.recognizer
                if (speechRecognizer != null) {
                    speechRecognizer.stopContinuousRecognitionAsync()
                }
                val pushAudioInputStream = microsoftSpeechServiceImpl.listener
                if (pushAudioInputStream != null) {
                    pushAudioInputStream.close()
                }
            } else if (observer == ModeLeft.ALTERNATE) {
            }
        }
        // Runs after every branch, turning any StartRecordState into StartRecordState(false).
        if (pronunciationState.value is StartRecordState) {
            pronunciationState.value = StartRecordState(false)
        }
    }

    fun playBackgroundMusic(str: String, callback: () -> Unit, function1: (String) -> Unit) {
        val volumeCategory = SoundVolumeCategory.BackgroundMusicVolume
        // Overwrites the speech state with this file at background music volume.
        volumeState.value = Running(ExactFile(str), callback, function1, volumeCategory)
    }

    fun toggleLanguage() {
        val flippedState = isFlipped
        val flippedValue = !flippedState.value
        flippedState.value = flippedValue
        val textState = displayedText
        val currentText = textState.value
        val defaultDialogueFrame = dDialogueView
        // English text switches to localizedText; anything else, null included, becomes
        // englishText.
        textState.value = if (currentText == defaultDialogueFrame.englishText) defaultDialogueFrame.localizedText else defaultDialogueFrame.englishText
        val subtitleState = subtitle
        val currentSubtitle = subtitleState.value
        val speaker = character
        // A subtitle equal to the speaker's name becomes localizedName, otherwise name; with no
        // character it becomes null.
        subtitleState.value = if (currentSubtitle == (if (speaker != null) speaker.name else null)) (if (speaker != null) speaker.localizedName else null) else (if (speaker != null) speaker.name else null)
    }
}
