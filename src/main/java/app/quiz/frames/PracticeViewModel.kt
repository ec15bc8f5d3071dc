/*
 * Runs a practice session made of answer bundles, exposing the current screen through state for
 * Compose and reporting outcomes on the shared events flow. startNextFrame shows the first pending
 * bundle in a PracticeScreenViewModel whose events feed bundleEventHandler, and once none remain
 * it asks the scene to complete the practice. Result, completion and bundle screens each get a
 * one-slot flow whose collector is launched in scope, so closePractice, which cancels the timer
 * and then scope, stops the collectors launched here. A countdown runs only for
 * JaltaLorScenePractice.
 */
package app.quiz.frames

import android.os.CountDownTimer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.analytics2.ScreenViewLogger
import app.base.AnalyticsHolder
import app.analytics.AnalyticsReporter
import app.telemetry.AnalyticsEvent
import alert.AppForegroundService
import app.foreground.ForegroundEvent
import localization.StringTable
import app.quiz.frames.PracticeCompletionState
import hologram.HologramViewModel
import app.practice.state.PracticeScreenViewModel
import gamewin.GameWinPezdiukViewModel
import progress.PracticeProgressViewModel
import app.typeanswer.ui.ComboAlertState
import app.quiz.combo.ComboAlertType
import app.quiz.combo.PracticeEvent
import answers.AnswerSource
import answers.AnswerListProvider
import answers.GameWrong
import popups.PopupType
import app.quiz.popup.PopupViewModel
import app.quiz.repetition.RepetitionAction
import app.quiz.repetition.RepetitionPopupViewModel
import storage.filter.SoundVolumeCategory
import sound.PlaySoundUseCase
import sound.invoke
import sound.SoundEffect
import app.replay.SpeechController
import app.timer.PracticeCountDownTimer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PracticeViewModel(
    val items: ItemsProvider,
    val drararoService: SpeechController,
    val analyticsService: ScreenViewLogger,
    val localizationService: StringTable,
    val appForegroundService: AppForegroundService,
    val events: MutableSharedFlow<SceneEvent>,
    val developerAnalyticsRepository: AnalyticsReporter,
    val isPlaySoundEnabled: Boolean,
    val playSoundUseCase: PlaySoundUseCase,
    val hasTimer: Boolean,
    val chapterId: Int,
    val maxCombo: Int
) : AnalyticsHolder() {

    /**
     * Bundle on screen; while it is null, sendMistakeAlert counts mistakes from results and logs
     * an analytics event instead of advancing.
     */
    var currentBundleViewModel: PracticeScreenViewModel? = null
    var comboCount = 0

    /**
     * Null until init's startNextFrame sets it; each step replaces it with a new state wrapping
     * the popup or bundle to show.
     */
    val state: MutableState<PracticeScreenState?> = mutableStateOf(null)
    /**
     * startNextFrame reads only the first element, and an empty list makes it request practice
     * completion.
     */
    val pendingBundles: MutableList<AnswerListProvider> = items.items.toMutableList() as MutableList<AnswerListProvider>
    val results: ArrayList<AnswerSource> = ArrayList()
    val session = HologramViewModel()

    /**
     * Sized by the items across all bundles, so bundles of 3 and 4 items give 7.
     */
    val comboCounter = PracticeProgressViewModel((items.items as List<AnswerListProvider>).flatMap { it.items }.size)
    val tracker = GameWinPezdiukViewModel()
    val timeLeft: MutableLongState = mutableLongStateOf(0L)

    /**
     * Set only for JaltaLorScenePractice; closePractice and the exit confirmation cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Runs after the properties above are initialized, which startNextFrame needs since it reads
     * pendingBundles, session, tracker and comboCounter.
     */
    init {
        startNextFrame()

        if (items is JaltaLorScenePractice) {
            // The timer value is in seconds, so 45 becomes 45000 ms.
            countDownTimer = PracticeCountDownTimer(this, items.timer * 1000L).start()
        }
    }

    fun sendMistakeAlert() {
        val bundleViewModel = currentBundleViewModel
        // Counts GameWrong answers in the bundle on screen, or in results when none is set; two
        // wrong among five answers sends 2.
        val mistakesCount = if (bundleViewModel != null) {
            bundleViewModel.answeredItems.filterIsInstance<GameWrong>().size
        } else {
            results.filterIsInstance<GameWrong>().size
        }
        events.tryEmit(ShowMistakesCount(mistakesCount))
        // Advancing and re-wrapping the same bundle returns the screen to the game after the
        // alert.
        currentBundleViewModel?.let {
            it.finishRoundOrNext()
            state.value = GameState(it)
        } ?: developerAnalyticsRepository.analytics.trackEvent(AnalyticsEvent.onFrameNotFoundAfterMistakeAlertNextClick)
    }

    fun showResult(isPracticeRound: Boolean) {
        // One buffered slot lets the popup's tryEmit succeed while the handler is still busy.
        val actions = MutableSharedFlow<RepetitionAction>(extraBufferCapacity = 1)
        actions.onEach(repetitionActionHandler(isPracticeRound)).launchIn(scope)
        state.value = RepetitionState(RepetitionPopupViewModel(localizationService, isPracticeRound, actions))
    }

    fun closePractice() {
        // The timer goes first so no tick runs after teardown; events is not tied to scope, so
        // ClosePractice is still emitted after the cancel.
        countDownTimer?.cancel()
        scope.cancel()
        events.tryEmit(ClosePractice)
    }

    fun startNextFrame() {
        pendingBundles.firstOrNull()?.let { practiceBundle ->
            val isQuiz = items is QuizScenePractice || items is JaltaLorScenePractice
            // Combo limit depends on the kind of practice
            val comboLength = when (items) {
                is DefaultScenePractice -> items.comboLength
                is QuizScenePractice -> 99999
                is JaltaLorScenePractice -> 666666
                is TheoryRePractice -> 999999
                // ItemsProvider is a Java interface, so the four practices above cannot be checked as all of them.
                else -> throw NoWhenBranchMatchedException()
            }
            // Bundle events are handled by bundleEventHandler in scope, so they stop when scope is
            // cancelled.
            val frameEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
            frameEvents.onEach(bundleEventHandler()).launchIn(scope)
            // isQuiz is true for quiz and JaltaLor practices, and only JaltaLor passes timeLeft so
            // the bundle receives the countdown state; others get null.
            val bundleViewModel = PracticeScreenViewModel(
                practiceBundle,
                drararoService,
                analyticsService,
                localizationService,
                appForegroundService,
                session,
                tracker,
                comboCounter,
                frameEvents,
                isQuiz,
                comboLength,
                isPlaySoundEnabled,
                playSoundUseCase,
                if (items is JaltaLorScenePractice) timeLeft else null
            )
            state.value = GameState(bundleViewModel)
            currentBundleViewModel = bundleViewModel
        } ?: run {
            // With no bundle left, alerts the foreground service, then asks the scene to finish
            // with results and comboCount; the scene calls back into showPracticeCompletion.
            appForegroundService.alerts.tryEmit(ForegroundEvent.PracticeCompleted)
            events.tryEmit(
                RequirePracticeCompletion(results, comboCount) { onSuccess -> showPracticeCompletion(onSuccess) }
            )
        }
    }

    fun showPopup(type: PopupType, text: String, onAction: () -> Unit) {
        state.value = PopupState(PopupViewModel(localizationService, type, text, onAction))
    }

    fun showPracticeCompletion(onCompleted: () -> Unit) {
        // Plays the win sound, then shows the completion alert; completionHandler runs onCompleted
        // only when the alert sends Done.
        playSoundUseCase(SoundEffect.WIN_ALERT, SoundVolumeCategory.SoundEffectVolume)
        val completionEvents = MutableSharedFlow<PracticeEvent>(extraBufferCapacity = 1)
        completionEvents.onEach(completionHandler(onCompleted)).launchIn(scope)
        state.value = CompletionState(
            ComboAlertState(localizationService, ComboAlertType.PRACTICE_COMPLETION, completionEvents)
        )
    }

}
