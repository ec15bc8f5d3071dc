/*
 * Runs one practice session over a queue of frames, where the front frame is the one on screen.
 * Answers come from the header button or from channels made by createInputChannel, and both go to
 * handleAnswer. A correct answer goes through advanceToNextFrame, while a wrong one drops or
 * requeues the frame. Then finishRoundOrNext may pause for a combo frame before showCurrentFrame
 * shows the new front frame, or emits OnBundleEnd once the queue is empty. All shared state sits
 * in Compose states, the frames list and the streak counter, changed from coroutines on scope,
 * which runs on Dispatchers.Main.immediate.
 */
package app.practice.state

import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.mutableStateOf
import alert.StandardAlert
import alert.AlertType
import alert.AppForegroundService
import app.foreground.ForegroundEvent
import sound.SoundEffect
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import app.longtext.LongTextExpandState
import practice.PracticeTaskSet
import gamewin.GameWinPezdiukViewModel
import header.HeaderButtonState
import hologram.HologramState
import hologram.HologramViewModel
import app.visibility.PracticeSceneBase
import app.visibility.ReadyToCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.LocalizationKey
import localization.LocalizationService
import androidx.compose.runtime.MutableLongState
import phrases.PhrasesTaskState
import answers.AnswerListProvider
import answers.AnswerSource
import answers.AudioPracticeBundle
import answers.DefaultPracticeBundle
import answers.GameCorrect
import answers.GameWrong
import answers.TextPracticeBundle
import answers.VideoPracticeBundle
import progress.PracticeProgressViewModel
import sound.PlaySoundUseCase
import sound.invoke
import practice.task.PracticeTaskHolder
import practice.audio.AudioPracticeScene
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import util.NetworkStatusProvider
import flowext.throttle
import app.replay.SpeechController
import app.events.EventChannel

class PracticeScreenViewModel(
    val practiceSource: AnswerListProvider,
    val drararoService: SpeechController,
    val analyticsService: ScreenViewLogger,
    val localizationService: LocalizationService,
    val appForegroundService: AppForegroundService,
    val hologramViewModel: HologramViewModel,
    val gameWinPezdiukViewModel: GameWinPezdiukViewModel,
    val practiceProgressViewModel: PracticeProgressViewModel,
    val eventChannel: MutableSharedFlow<Any>,
    val isTraining: Boolean,
    val answersPerRound: Int,
    buttonHasPriority: Boolean,
    val playSoundUseCase: PlaySoundUseCase,
    restoredState: MutableLongState?,
) {
    val restoredState: MutableLongState? = restoredState

    // correct answers in a row; reaching answersPerRound ends the round
    var correctAnswerCount: Int = 0
    /**
     * SupervisorJob keeps one failed child from cancelling the others. showCurrentFrame cancels
     * this scope once the queue is empty, and that stops every collector launched on it: header
     * clicks, task events and input channels.
     */
    val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    /**
     * The provider's items are copied into a list this class owns. Only the front of the list
     * matters: it is removed on progress, and after a wrong answer outside training it is moved to
     * the back.
     */
    val frames = ArrayList<BasePracticeFrame>().apply { addAll(practiceSource.items as List<BasePracticeFrame>) }
    /**
     * Every result from handleAnswer goes here in answer order, wrong ones included, and the list
     * is handed to OnBundleEnd as it is.
     */
    val answeredItems = mutableListOf<AnswerSource>()

    val isLoading = mutableStateOf(true)

    // The games play their click sounds only when the practice was opened with sound on (the host
    // passes isPlaySoundEnabled in this position).
    val shouldPlayClickSound = mutableStateOf(buttonHasPriority)

    /**
     * The button reads "next" in training and "check" otherwise. extraBufferCapacity 1 lets a
     * click be emitted without suspending while the collector is busy. The collector starts during
     * construction, so it exists before init shows the first frame.
     */
    val headerState = run {
        val buttonText = localizationService.getString(
            if (isTraining) LocalizationKey.next else LocalizationKey.check
        )
        val clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        clicks.asSharedFlow()
            .throttle(1500L)
            .onEach { handleAnswer(this@PracticeScreenViewModel) }
            .launchIn(scope)
        HeaderButtonState(buttonText, buttonHasPriority, clicks)
    }

    /**
     * Default bundles stay null here, and showCurrentFrame fills them in for each frame. Audio and
     * text bundles get an event flow, and any event from it counts as a correct answer through
     * advanceToNextFrame. Video bundles get PhrasesTaskState.
     */
    val taskState = mutableStateOf<PracticeTaskHolder?>(null).apply {
        value = when (practiceSource) {
            is DefaultPracticeBundle -> null
            is AudioPracticeBundle -> {
                val events = MutableSharedFlow<Int>(extraBufferCapacity = 1)
                events.asSharedFlow().onEach { advanceToNextFrame() }.launchIn(scope)
                AudioPracticeScene(practiceSource.audioPracticeTask, events)
            }
            is TextPracticeBundle -> {
                val events: EventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)
                events.asSharedFlow().onEach { advanceToNextFrame() }.launchIn(scope)
                LongTextExpandState(practiceSource.longTextTask, events, localizationService)
            }
            is VideoPracticeBundle -> PhrasesTaskState(practiceSource.videoPracticeTask, appForegroundService)
            else -> null
        }
    }
    /**
     * Holds an InputState for the current frame. handleAnswer asks it for a result through
     * createFrame.
     */
    val resultState = mutableStateOf<PracticeSceneBase?>(null)
    val descriptionState = mutableStateOf<DescriptionState?>(null)

    /**
     * Only finishRoundOrNext sets this, to HologramShown, and only for long-text tasks.
     */
    val completionState = mutableStateOf<PracticeState?>(null)

    /**
     * The init block comes after every field, because finishRoundOrNext reads taskState,
     * headerState and frames.
     */
    init {
        finishRoundOrNext()
    }

    companion object {
        @JvmStatic
        fun handleAnswer(viewModel: PracticeScreenViewModel) {
            // Speech is stopped before anything else, so replayed audio does not overlap the
            // result sound.
            viewModel.drararoService.stop()

            val frames = viewModel.frames
            val size = frames.size
            val foregroundService = viewModel.appForegroundService
            // A size of 1 means the frame being answered is the last one, so LastTask is emitted
            // before the answer is checked, whether it turns out right or wrong.
            if (size == 1) {
                foregroundService.alerts.tryEmit(ForegroundEvent.LastTask)
            }

            if (NetworkStatusProvider.isConnected()) {
                val isTraining = viewModel.isTraining
                // If the result is null, nothing is recorded and the queue stays unchanged.
                val result = viewModel.resultState.value?.createFrame(!isTraining)
                if (result != null) {
                    viewModel.answeredItems.add(result)
                    if (!isTraining) {
                        val sound =
                            if (result is GameCorrect) SoundEffect.ON_GAME_CORRECT else SoundEffect.ON_GAME_MISTAKE
                        viewModel.playSoundUseCase(sound)
                    }
                    // A result that is neither GameCorrect nor GameWrong is recorded but leaves
                    // the queue and the streak unchanged.
                    if (result is GameCorrect) {
                        viewModel.advanceToNextFrame()
                    } else if (result is GameWrong) {
                        // The streak starts over, so a combo needs answersPerRound correct answers
                        // with no mistake between them.
                        viewModel.correctAnswerCount = 0
                        val scope = viewModel.scope
                        // In training a wrong answer still counts toward progress and the frame is
                        // dropped, not repeated, but unlike advanceToNextFrame it neither adds to
                        // the streak nor shows a win.
                        if (isTraining) {
                            viewModel.practiceProgressViewModel.completedCount.value += 1
                            frames.removeAt(0)
                            scope.launch { viewModel.finishRoundOrNext() }
                        } else {
                            // These values are read from frames.first() before it moves, so they
                            // describe the frame that was just answered.
                            val gameType = frames.first().gameAnalyticsData.gameType
                            val gameSubtype = frames.first().gameAnalyticsData.gameSubtype
                            val analyticsPracticeType = frames.first().analyticsPracticeType
                            viewModel.analyticsService.eventService.log(
                                AnalyticsEvent.mistake_alert_shown,
                                AnalyticsParam.GameType to when (gameType.ordinal) {
                                    0 -> "erudite"
                                    1 -> "millionaire"
                                    2 -> "dalleRio"
                                    3 -> "typeAnswer"
                                    4 -> "makeSentence"
                                    5 -> "insertWords"
                                    6 -> "typeWords"
                                    7 -> "millionaireLong"
                                    8 -> "millionaireSpace"
                                    9 -> "trueFalse"
                                    10 -> "removeWords"
                                    11 -> "millionaireLongSpace"
                                    12 -> "elneTec"
                                    13 -> "insertNumbers"
                                    else -> throw NoWhenBranchMatchedException()
                                },
                                AnalyticsParam.GameSubtype to when (gameSubtype.ordinal) {
                                    0 -> "Word"
                                    1 -> "Image"
                                    2 -> "Listen"
                                    3 -> "Text"
                                    else -> throw NoWhenBranchMatchedException()
                                },
                                AnalyticsParam.PracticeType to when (analyticsPracticeType.ordinal) {
                                    0 -> "default"
                                    1 -> "video"
                                    2 -> "audio"
                                    3 -> "text"
                                    else -> throw NoWhenBranchMatchedException()
                                },
                            )

                            // the missed frame is asked again at the end of the queue
                            frames.add(frames.first())
                            // For example, with a queue of [A, B], adding first gives [A, B, A]
                            // and removing index 0 gives [B, A]. With only [A], the queue ends as
                            // [A] again, so A is asked until it is answered correctly.
                            frames.removeAt(0)
                            // This branch does not call finishRoundOrNext, so the header and
                            // resultState keep their current values here.
                            scope.launch {
                                viewModel.eventChannel.emit(RequireMistakeAlert(result.mistakeAlertValue))
                            }
                        }
                    }
                }
            } else {
                // When offline, nothing is recorded. The alert carries a retry that runs
                // handleAnswer again on the same view model.
                foregroundService.alerts.tryEmit(
                    StandardAlert(AlertType.NO_INTERNET_CONNECTION, { handleAnswer(viewModel) })
                )
            }
        }
    }

    /**
     * Called for correct answers and for audio and text task events. It updates the streak and
     * progress and drops the front frame before the next step runs on scope.
     */
    fun advanceToNextFrame() {
        correctAnswerCount++
        practiceProgressViewModel.completedCount.value += 1
        frames.removeAt(0)
        if (!isTraining) {
            gameWinPezdiukViewModel.showWin.value = true
        }

        scope.launch { finishRoundOrNext() }
    }

    /**
     * The header is turned off here, before the next frame is chosen, and showCurrentFrame turns
     * it back on. For long-text tasks the hologram is opened each time this runs.
     */
    fun finishRoundOrNext() {
        if (taskState.value is LongTextExpandState) {
            hologramViewModel.state.value = HologramState.OPENED
            completionState.value = HologramShown
        }

        headerState.isEnabled.value = false
        gameWinPezdiukViewModel.showWin.value = false

        // With answersPerRound = 5, the fifth correct answer in a row emits RequireComboFrame, and the
        // receiver resumes by calling showCurrentFrame.
        if (correctAnswerCount == answersPerRound) {
            correctAnswerCount = 0 // reset for next round
            eventChannel.tryEmit(RequireComboFrame { showCurrentFrame() })
        } else {
            showCurrentFrame()
        }
    }

    fun showCurrentFrame() {
        // The front of the queue is always the frame to show. An empty queue ends the session.
        when (val frame = frames.firstOrNull()) {
            null -> {
                // The scope is cancelled first, so no click or task event can reach the empty
                // queue after the end event.
                scope.cancel()
                eventChannel.tryEmit(OnBundleEnd(answeredItems))
            }
            else -> {
                // Only default bundles rebuild taskState for each frame. A frame without a task
                // sets it to null.
                if (practiceSource is DefaultPracticeBundle) {
                    taskState.value = frame.task?.let {
                        PracticeTaskSet(it, drararoService, analyticsService)
                    }
                }

                scope.launch { resultState.value = InputState(frame) }

                descriptionState.value = frame.description?.let {
                    DescriptionState(it)
                }
                // The open sound plays for every frame shown, in training too.
                playSoundUseCase(SoundEffect.PRACTICE_HOLOGRAM_OPEN)

                scope.launch { headerState.isEnabled.value = true }
            }
        }
    }

    /**
     * Gives answers the same path as the header button, but without the 1500 ms throttle. A game's
     * ReadyToCheck only tells that its answer is complete: the header button checks it.
     */
    fun createInputChannel(): EventChannel {
        val channel: EventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)
        // The collector runs on scope, so it stops when the session ends. Each call adds another
        // collector, and channels made earlier keep working alongside the new one.
        channel.asSharedFlow().filter { it !is ReadyToCheck }.onEach { handleAnswer(this@PracticeScreenViewModel) }.launchIn(scope)
        return channel
    }
}
