package app.practice.state

import analytics.AnalyticsService
import androidx.compose.runtime.mutableStateOf
import appstate.AlertEvent
import alert.AlertType
import alert.AppForegroundService
import appstate.LastTaskEvent
import sound.SoundEffect
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import content.ContentTaskState
import defaulttask.DefaultTaskState
import description.DescriptionState
import gamewin.GameWinPezdiukViewModel
import header.HeaderButtonState
import hologram.HologramState
import hologram.HologramViewModel
import input.InputState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.LocalizationKey
import localization.LocalizationService
import m0.b1_2
import m0.c1_2
import phrases.PhrasesTaskState
import practice.AnswerResult
import practice.ContentPractice
import practice.CorrectAnswer
import practice.DefaultPractice
import practice.PhrasesPractice
import practice.PracticeSource
import practice.VocabularyPractice
import practice.WrongAnswer
import practiceframe.requireTask
import progress.PracticeProgressViewModel
import sound.PlaySoundUseCase
import sound.invoke
import task.TaskState
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import util.NetworkStatusProvider
import util.throttle
import vocabulary.VocabularyTaskState
import drararo.DrararoService

/**
 * Runs a queue of practice frames where the first frame is always the one on screen, and reports
 * round and practice ends through eventChannel.
 */
class PracticeScreenViewModel(
    val practiceSource: PracticeSource,
    val drararoService: DrararoService,
    val analyticsService: AnalyticsService,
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
    restoredState: b1_2,
) {
    val restoredState: c1_2 = restoredState

    // correct answers in a row; reaching answersPerRound ends the round
    var correctAnswerCount: Int = 0
    /**
     * SupervisorJob keeps one failing child from cancelling the collectors; the whole scope is
     * cancelled once the queue is empty.
     */
    val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    /**
     * A separate list, so the removals and re-queuing below leave practiceSource.frames unchanged.
     */
    val frames = ArrayList<BasePracticeFrame>().apply { addAll(practiceSource.frames) }
    val answeredItems = mutableListOf<AnswerResult>()

    val isLoading = mutableStateOf(true)

    val headerState = run {
        val buttonText = localizationService.getString(
            if (isTraining) LocalizationKey.next else LocalizationKey.check
        )
        // One buffer slot lets the button's tryEmit succeed without suspending while a collector
        // is busy.
        val clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        clicks.asSharedFlow()
            .throttle(1500L)
            .onEach { handleAnswer(this@PracticeScreenViewModel) }
            .launchIn(scope)
        HeaderButtonState(buttonText, buttonHasPriority, clicks)
    }

    /**
     * DefaultPractice starts with no task; showCurrentFrame builds a task for each frame.
     * Vocabulary and content tasks advance the queue through their own event flows.
     */
    val taskState = mutableStateOf<TaskState?>(null).apply {
        value = when (practiceSource) {
            is DefaultPractice -> null
            is VocabularyPractice -> {
                val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
                events.asSharedFlow().onEach { advanceToNextFrame() }.launchIn(scope)
                VocabularyTaskState(practiceSource.vocabulary, events)
            }
            is ContentPractice -> {
                val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
                events.asSharedFlow().onEach { advanceToNextFrame() }.launchIn(scope)
                ContentTaskState(practiceSource.content, events, localizationService)
            }
            is PhrasesPractice -> PhrasesTaskState(practiceSource.phrases, appForegroundService)
        }
    }
    val resultState = mutableStateOf<InputState?>(null)
    val descriptionState = mutableStateOf<DescriptionState?>(null)

    val completionState = mutableStateOf<PracticeState?>(null)

    /**
     * Kept after all property initializers, because finishRoundOrNext reads headerState, taskState
     * and the other states.
     */
    init {
        finishRoundOrNext()
    }

    companion object {
        @JvmStatic
        fun handleAnswer(viewModel: PracticeScreenViewModel) {
            viewModel.drararoService.stop()

            val frames = viewModel.frames
            val size = frames.size
            val foregroundService = viewModel.appForegroundService
            // This is checked before the answer is judged, so it fires on the last frame even if a
            // wrong answer then re-queues it.
            if (size == 1) {
                foregroundService.events.tryEmit(LastTaskEvent())
            }

            // When offline nothing is submitted, and the alert's retry runs this whole method
            // again.
            if (NetworkStatusProvider.isConnected()) {
                val isTraining = viewModel.isTraining
                // A null result means there was no input state or no answer, and nothing changes.
                val result = viewModel.resultState.value?.submit(!isTraining)
                if (result != null) {
                    viewModel.answeredItems.add(result)
                    if (!isTraining) {
                        val sound =
                            if (result is CorrectAnswer) SoundEffect.ON_GAME_CORRECT else SoundEffect.ON_GAME_MISTAKE
                        viewModel.playSoundUseCase(sound)
                    }
                    if (result is CorrectAnswer) {
                        viewModel.advanceToNextFrame()
                    } else if (result is WrongAnswer) {
                        viewModel.correctAnswerCount = 0
                        val scope = viewModel.scope
                        // In training a wrong answer still counts as completed and the frame is
                        // dropped, not asked again.
                        if (isTraining) {
                            viewModel.practiceProgressViewModel.completedCount.value += 1
                            frames.removeAt(0)
                            scope.launch { viewModel.finishRoundOrNext() }
                        } else {
                            // These mappings go by enum ordinal. A new constant past the listed
                            // ones throws, so each new one needs a branch here.
                            val gameType = frames.first().requireTask().gameType
                            val gameSubtype = frames.first().requireTask().gameSubtype
                            val analyticsPracticeType = frames.first().analyticsPracticeType
                            viewModel.analyticsService.tracker.track(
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
                            // It is appended before it is removed, so a single remaining frame
                            // goes [f] -> [f, f] -> [f] and is never lost.
                            frames.removeAt(0)
                            scope.launch {
                                viewModel.descriptionState.value = DescriptionState(result.correction)
                            }
                        }
                    }
                }
            } else {
                foregroundService.events.tryEmit(
                    AlertEvent(AlertType.NO_INTERNET_CONNECTION, { handleAnswer(viewModel) })
                )
            }
        }
    }

    fun advanceToNextFrame() {
        // This is also reached from vocabulary and content task events, which count toward the
        // streak just like a correct answer.
        correctAnswerCount++
        practiceProgressViewModel.completedCount.value += 1
        frames.removeAt(0)
        if (!isTraining) {
            gameWinPezdiukViewModel.showWin.value = true
        }

        scope.launch { finishRoundOrNext() }
    }

    fun finishRoundOrNext() {
        if (taskState.value is ContentTaskState) {
            hologramViewModel.state.value = HologramState.OPENED
            completionState.value = HologramShown
        }

        // The button stays disabled until showCurrentFrame re-enables it, which blocks a second
        // submit during the transition.
        headerState.isEnabled.value = false
        gameWinPezdiukViewModel.showWin.value = false

        // With answersPerRound = 5, the fifth correct answer in a row emits RoundFinished, and the
        // receiver resumes by calling showCurrentFrame.
        if (correctAnswerCount == answersPerRound) {
            correctAnswerCount = 0 // reset for next round
            eventChannel.tryEmit(RoundFinished { showCurrentFrame() })
        } else {
            showCurrentFrame()
        }
    }

    fun showCurrentFrame() {
        // An empty queue ends practice. Cancelling the scope stops every click and event collector
        // before the full answer list is sent.
        when (val frame = frames.firstOrNull()) {
            null -> {
                scope.cancel()
                eventChannel.tryEmit(PracticeFinished(answeredItems))
            }
            else -> {
                // Only default practice rebuilds its task for each frame. A frame without a task
                // leaves taskState null.
                if (practiceSource is DefaultPractice) {
                    taskState.value = frame.task?.let {
                        DefaultTaskState(it, drararoService, analyticsService)
                    }
                }

                scope.launch { resultState.value = InputState(frame) }

                descriptionState.value = frame.description?.let {
                    DescriptionState(it)
                }
                playSoundUseCase(SoundEffect.PRACTICE_HOLOGRAM_OPEN)

                scope.launch { headerState.isEnabled.value = true }
            }
        }
    }

    /**
     * Gives answers the same path as the header button, but without the 1500 ms throttle.
     */
    fun createInputChannel(): MutableSharedFlow<Unit> {
        val channel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        channel.asSharedFlow().onEach { handleAnswer(this@PracticeScreenViewModel) }.launchIn(scope)
        return channel
    }
}
