/*
 * Steps through a dialogue's frames, building one view state per frame and posting character,
 * background and animation requests onto the shared `eventChannel`. `init` starts collecting
 * pronunciation results from that channel and shows the first frame. Each frame's own speech flow
 * feeds `handleEvent`, and an `OnFrameIdRequired` event moves to the next frame. When no frame is
 * found, the dialogue ends: either a results frame is shown, or averaged scores are emitted and
 * the scope is cancelled.
 */
package dialogue

import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import base.CoroutineScopeHolder
import app.dialogue4.ChoiceDialogueItem
import app.recording.StartPronunciationFlowUseCase
import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame
import com.prinolix.ed.domain.model.scene.frame.ChoiceDialogueFrame
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import app.analytics.AnalyticsReporter
import flowutil.collectIn
import alert.AppForegroundService
import frame.BaseFrameState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.StringTable
import dialogue3.DialogueFrameViewModel
import app.recording.PronunciationResult
import app.coroutines.flow.StopRecordingUseCase
import pronunciation.ui.PronunciationState
import dialogue2.SegmentType as DialogueType
import app.scene.state2.PronunciationScore
import sound.PlaySoundUseCase
import sound.invoke
import sound.SoundEffect as AnalyticsEvent
import app.player.SpeakingDialogueViewModel
import speaking.SpeechEvaluator
import app.tutorial2.TutorialFlagWriter as GetWasSpeakingTutorialEndedUseCase
import dialogue.frame.FrameEvent as Event
import dialogue.frame.OnFrameIdRequired
import app.frame.OnNewDialogueCharacterRequiredInBackground as CharacterChanged
import app.frame.OnNewBackgroundRequired as BackgroundRequired
import app.frame.RiveFileRequired
import app.frame.DialogueFrame as DialogueFrameState
import app.frame.PronunciationResultFrame as ResultsFrameState
import app.frame.FrameCallback
import dialogue.frame.DialogueFrameState as FrameViewState
import kotlin.math.roundToInt

class DialogueViewModel(
    val framesList: List<BaseDialogueFrame>,
    val analyticsService: ScreenViewLogger,
    val localizationService: StringTable,
    val eventChannel: MutableSharedFlow<Any>,
    val displayName: String? = null,
    val startPronunciationFlowUseCase: StartPronunciationFlowUseCase,
    val stopRecordingUseCase: StopRecordingUseCase,
    val speechEnabled: Boolean = false,
    val enabled: Boolean = true,
    val showResults: Boolean,
    val developerAnalyticsRepository: AnalyticsReporter,
    val index: Int,
    val playSoundUseCase: PlaySoundUseCase,
    val speakingState: MutableState<Boolean>?,
    val appForegroundService: AppForegroundService,
    val getWasSpeakingTutorialEndedUseCase: GetWasSpeakingTutorialEndedUseCase,
    val onComplete: () -> Unit,
    val speechEvaluator: SpeechEvaluator? = null
) : CoroutineScopeHolder() {
    /**
     * Set only after a frame's state is built. It stays null before the first frame, so
     * `isCharacterChanged` reports a change for the opening frame.
     */
    var currentFrame: BaseDialogueFrame? = null

    /**
     * Holds either a `DialogueFrameState` or a `ResultsFrameState`, and starts as null.
     */
    val uiState = mutableStateOf<Any?>(null)

    /**
     * Insertion order decides the order of submitted scores. A second result for the same frame
     * overwrites the first.
     */
    val frameScores = LinkedHashMap<DefaultDialogueFrame, PronunciationResult>()
    /**
     * Built once, on the first read, when the results frame is shown.
     */
    val lazyResult = lazy {
        FrameCallback(this, 7).invoke() as PronunciationState
    }

    /**
     * Does nothing when no shared speaking state was supplied.
     */
    fun toggleSpeakingState() {
        speakingState?.let {
            it.value = !it.value
        }
    }

    init {
        // The view model also emits its own requests onto this channel; only `ResultReady` is
        // acted on here.
        eventChannel.collectIn(scope) {
            if (it is ResultReady) {
                if (showResults) {
                    frameScores[it.frame] = it.result
                } else {
                    speechEvaluator?.feedbackRequested(it.result)
                }
            }
        }
        // The dialogue opens on its first frame (the frame builder puts the first frame in front);
        // each frame then asks for the next by id.
        showFrame(framesList.firstOrNull())
    }

    /**
     * A new flow is made for each frame. One slot of extra buffer lets a frame's `tryEmit` succeed
     * for a pending event while the collector is busy.
     */
    fun createSpeechFlow(): MutableSharedFlow<Event> {
        val eventChannel = MutableSharedFlow<Event>(extraBufferCapacity = 1)

        eventChannel.onEach(this::handleEvent).launchIn(scope)

        return eventChannel
    }

    private suspend fun handleEvent(it: Event) {
        when (it) {
            is ClickedEvent -> {
                // Press sound first, then the speech-start sound; `Released` mirrors this in
                // reverse.
                playSoundUseCase.invoke(AnalyticsEvent.ON_PRESSED)

                playSoundUseCase.invoke(AnalyticsEvent.SPEECH_STARTED)
            }

            is Released -> {
                playSoundUseCase.invoke(AnalyticsEvent.ON_RELEASED)

                // The speaking state is flipped between the release sound and the speech-end
                // sound.
                toggleSpeakingState()
                playSoundUseCase.invoke(AnalyticsEvent.SPEECH_ENDED)
            }

            // A frame asks for the next frame by id (null ends the dialogue).
            is OnFrameIdRequired -> selectFrameById(it.frameId)
        }
    }

    /**
     * Compares only the first character's id and position. For example, id 3 moving to a new
     * position counts as a change, while two frames that both have no characters compare null with
     * null and do not.
     */
    fun isCharacterChanged(frame: BaseDialogueFrame): Boolean {
        val current = currentFrame ?: return true
        val previousCharacter = current.characters?.firstOrNull()
        val nextCharacter = frame.characters?.firstOrNull()
        return !(previousCharacter?.id == nextCharacter?.id &&
                previousCharacter?.position == nextCharacter?.position)
    }

    /**
     * All three conditions must hold; when `speechEnabled` is false, no line is special.
     */
    fun isSpecialLine(frame: DefaultDialogueFrame): Boolean {
        return frame.dialogueType == DialogueType.LINE
                && frame.characters?.firstOrNull()?.id == 5
                && speechEnabled
    }

    fun showFrame(frame: BaseDialogueFrame?) {
        // The sound and both requests go out even for a null frame, carrying null character and
        // background values.
        playSoundUseCase.invoke(AnalyticsEvent.ON_NEW_DIALOGUE_PHRASE)

        eventChannel.tryEmit(CharacterChanged(frame?.characters?.firstOrNull()))
        eventChannel.tryEmit(BackgroundRequired(frame?.backgroundFilePath))

        if (frame is DefaultDialogueFrame) {

            // A frame with an animation clears the character after it was posted just above, so
            // the animation replaces it.
            if (frame.riveData != null) {
                eventChannel.tryEmit(CharacterChanged(null))
            }

            // Sent for every `DefaultDialogueFrame`, including ones whose `riveData` is null.
            eventChannel.tryEmit(RiveFileRequired(frame.riveData) { handleRiveEvent(frame) })
        }

        if (frame != null) {
            val state: FrameViewState = when (frame) {
                is ChoiceDialogueFrame -> {
                    val speechFlow = createSpeechFlow()
                    ChoiceDialogueItem(frame, displayName ?: "", speechFlow, FrameCallback(this@DialogueViewModel, 5))
                }

                is DefaultDialogueFrame -> {
                    // `LINE` frames get the recording-capable state. The tutorial flag is read
                    // from preferences here, with false when it has never been written.
                    if (frame.dialogueType == DialogueType.LINE) {
                        val speechFlow = createSpeechFlow()
                        SpeakingDialogueViewModel(
                            frame,
                            isCharacterChanged(frame),
                            speechFlow,
                            analyticsService,
                            displayName ?: "",
                            localizationService,
                            speakingState ?: mutableStateOf(false),
                            isSpecialLine(frame),
                            startPronunciationFlowUseCase,
                            stopRecordingUseCase,
                            index,
                            developerAnalyticsRepository,
                            FrameCallback(this@DialogueViewModel, 6),
                            appForegroundService,
                            getWasSpeakingTutorialEndedUseCase.repository.target.preferences()
                                .getBoolean("was_speaking_ended", false),
                            onComplete,
                            speechEvaluator
                        )
                    } else {
                        val speechFlow = createSpeechFlow()
                        DialogueFrameViewModel(
                            frame,
                            isCharacterChanged(frame),
                            speechFlow,
                            analyticsService,
                            localizationService
                        )
                    }
                }
                // BaseDialogueFrame is not sealed; the two frame types above are the only ones.
                else -> throw NoWhenBranchMatchedException()
            }

            // The previous frame's coroutines are stopped before its state is replaced. States
            // that are not `BaseFrameState` are left as they are.
            val previousState = (uiState.value as? DialogueFrameState)?.viewModel
            if (previousState is BaseFrameState) {
                previousState.scope.cancel()
            }

            // `currentFrame` is updated only after `isCharacterChanged` has compared against the
            // old frame; swapping the order would always report no change.
            uiState.value = DialogueFrameState(state)
            currentFrame = frame
        } else {
            // The results screen needs speech on, at least one collected score and `enabled`;
            // otherwise scores go straight out, possibly as an empty list.
            if (speechEnabled && frameScores.isNotEmpty() && enabled) {
                uiState.value = ResultsFrameState(lazyResult.value)
            } else {
                submitResults()
            }
        }
    }

    private fun handleRiveEvent(frame: DefaultDialogueFrame) {
    }

    fun submitResults() {
        // Cancelling first stops result collection and every frame's speech flow. `tryEmit` below
        // does not need the scope.
        scope.cancel()

        // Each frame's score is the rounded mean of accuracy, prosody and fluency. For example,
        // 80, 90 and 75 give 81.67, which rounds to 82.
        val result = frameScores.map {
            PronunciationScore(
                it.key.id,
                ((it.value.accuracyScore + it.value.prosodyScore + it.value.fluencyScore) / 3).roundToInt()
            )
        }

        eventChannel.tryEmit(ResultsReady(result))
    }

    companion object {
        fun DialogueViewModel.selectFrameById(frameId: Int?) {
            // A null id matches nothing, as does an unknown id, and both end the dialogue. When
            // ids repeat, the first matching frame wins.
            showFrame(framesList.firstOrNull { frameId?.let { id -> it.id == id } == true })
        }
    }
}
