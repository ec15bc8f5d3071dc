/*
 * Shows a queue of scene contents one at a time, building a DialogueViewModel for each and
 * publishing it through frameState. Each content gets its own shared flow of continuation events.
 * The collector of that flow updates the Rive background, the Rive file and the dialogue
 * character, and moves to the next content on OnNextSupertypeRequired. When the queue is empty,
 * showNextContent calls onFallback instead. The ready flag and the languageMode timer are shared
 * by every DialogueViewModel built here.
 */
package app.scene.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import base.CoroutineScopeHolder
import app.cache.AppPreferences
import app.coroutines.flow.StopRecordingUseCase
import app.frame.BuildSceneFramesContinuation
import dialogue.DialogueViewModel
import app.frame.OnNewBackgroundRequired
import app.frame.OnNewDialogueCharacterRequiredInBackground
import app.frame.OnNextSupertypeRequired
import app.frame.RiveFileRequired
import app.motion2.StateHolder
import app.player.AutoPlayTimer
import app.player.AutoPlayState
import app.sync.UserPreferenceAction
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.tutorial2.TutorialFlagWriter
import alert.AppForegroundService
import app.recording.StartPronunciationFlowUseCase
import com.prinolix.ed.domain.model.scene.SceneContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.StringTable
import rive.ImageByFilePath
import rive.RiveAnimation
import rive.RiveDialogueViewModel

class SceneViewModel(
    contentForDisplay: List<SceneContent>,
    private val scope3: CoroutineScope,
    private val onFallback: () -> Unit,
    private val analyticsService: ScreenViewLogger,
    private val localizationService: StringTable,
    private val startPronunciationFlowUseCase: StartPronunciationFlowUseCase,
    private val stopRecordingUseCase: StopRecordingUseCase,
    private val developerAnalyticsRepository: AnalyticsReporter,
    private val playSoundUseCase: AppPreferences,
    private val appForegroundService: AppForegroundService,
    private val getWasSpeakingTutorialEndedUseCase: TutorialFlagWriter,
    getSelectedLanguageUseCase: UserPreferenceAction
) : CoroutineScopeHolder() {

     /**
      * Errors reported by the Rive state are sent to analytics along with the name of the failing
      * file.
      */
     private val riveState = RiveDialogueViewModel {
        AnalyticsTracker.trackEvent(AnalyticsEvent.riveFileError, AnalyticsParam.fileName to it)
    }
     private val dialogueState = StateHolder()
     /**
      * Holds the DialogueViewModel for the content now shown; it stays null if the list given to
      * the constructor is empty.
      */
     private val frameState = mutableStateOf<DialogueViewModel?>(null)
     private val speaking = mutableStateOf(false)
     /**
      * Collector of the current content's continuation flow, kept so it can be cancelled when the
      * next content replaces it.
      */
     private var dialogueJob: Job? = null
     /**
      * Own mutable copy of the constructor list, consumed from the front by showNextContent.
      */
     private val pendingContent = contentForDisplay.toMutableList()
     private val ready = mutableStateOf(false)
     /**
      * A stored language of "en" starts playback in AUTO_PLAY. Any other value starts it in
      * TRANSLATE, the step before auto-play (PLAYABLE).
      */
     private val languageMode = AutoPlayTimer(
         if (getSelectedLanguageUseCase.getStoredValue() == "en") AutoPlayState.AUTO_PLAY else AutoPlayState.PLAYABLE
     )

     init {
         scope3.launch {
            // snapshotFlow emits the current state as soon as collection starts, so first returns
            // at once and ready turns true soon after launch; because this runs on scope3, the
            // first DialogueViewModel may be built while ready is still false.
            snapshotFlow { languageMode.state.value }
                .first {
                    true
                }
            ready.value = true
         }
         showNextContent()
     }

    /**
     * Each call removes and shows one item; with three contents, the fourth call finds the list
     * empty and runs onFallback.
     */
    fun showNextContent() {
        pendingContent.firstOrNull()?.apply {
            pendingContent.remove(this)

            // Frames with id 2863 are left out of the shown dialogue.
            val dialogue = dialogue?.filterNot { it.id == 2863 } ?: emptyList()

            // Up to five events can be buffered ahead of the collector, so emitters need not
            // suspend while it handles one.
            val dialogueContinuation = MutableSharedFlow<Any>(extraBufferCapacity = 5).apply {
                // Cancelling first keeps a single collector alive; when this runs from the
                // collector's own OnNextSupertypeRequired branch, it cancels that collector, and
                // the new one is launched separately on scope3.
                dialogueJob?.cancel()
                dialogueJob = onEach {
                    when (it) {
                        is OnNewBackgroundRequired -> riveState.animationState.value = ImageByFilePath(it.backgroundFilePath.orEmpty())
                        is OnNextSupertypeRequired -> showNextContent()
                        is OnNewDialogueCharacterRequiredInBackground -> dialogueState.stateValue.value = it.character
                        is RiveFileRequired -> riveState.riveFileState.value = RiveAnimation(it.riveData, it.onAnimEnd)
                        // Default and any other event change nothing here.
                        BuildSceneFramesContinuation.Default -> {}
                        else -> {}
                    }

                }.launchIn(scope3)
            }

            // onComplete does nothing, so the next content is shown only through an
            // OnNextSupertypeRequired event.
            DialogueViewModel(
                framesList = dialogue,
                analyticsService,
                localizationService,
                dialogueContinuation,
                displayName = appSelectedLanguageName,
                startPronunciationFlowUseCase,
                stopRecordingUseCase,
                showResults = false,
                developerAnalyticsRepository = developerAnalyticsRepository,
                index = sceneId,
                playSoundUseCase = playSoundUseCase,
                speakingState = ready,
                appForegroundService = appForegroundService,
                getWasSpeakingTutorialEndedUseCase = getWasSpeakingTutorialEndedUseCase,
                onComplete = {},
                speechEvaluator = languageMode
            ).apply {
                frameState.value = this
            }
        } ?: onFallback()
    }
}
