/*
 * Runs a timed typing round in which the player's puzzleState is compared against two TypingState
 * counters. All three get their own shuffle of the configured words. Answer events reach the view
 * model through actionEmitter, which puzzleState also receives. When init sees an
 * OnWordCheckRequired, it launches correctAnswer, which updates sound, answer state and
 * correctWords and then calls pickNextHint. evaluateResult ranks one of the three typists by
 * comparing typed counts, and Compose state fields hold lives, timer, hint and drawer and answer
 * states for the UI.
 */
package app.quiz3

import androidx.compose.runtime.mutableStateOf
import app.animation5.PageAnimator
import app.audio3.UiHelpers.playSoundEffect
import app.cache.AppPreferences
import app.layout.TypingState
import app.search.TypingViewModel
import sound.SoundEffect as SoundType
import app.millionaire.AnswerState
import app.typefast.BaseViewModel
import app.typefast.TransitionType
import app.typefast.TypeFastRound
import app.ui.filterSorted
import arcade.fastround.OnTypeFastGameWinUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import localization.LocalizationKey
import localization.StringTable

class TypeFastViewModel(
    val typeFastSubject: MutableSharedFlow<*>,
    val localizationService: StringTable,
    initialSpeed: Float,
    val onTypeFastGameWinUseCase: OnTypeFastGameWinUseCase,
    val config: TypeFastRound?,
    val onEvent: (() -> Unit)?,
    val playSoundUseCase: AppPreferences
) : BaseViewModel() {
    val actionChannel = PageAnimator()
    val livesState = mutableStateOf(3)
    val isStarted = mutableStateOf(false)
    val actionEmitter = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val isRoundOver = mutableStateOf(false)
    val correctWords = ArrayList<String>()
    val timeLeft = mutableStateOf(60)
    val hint = mutableStateOf("")
    /**
     * Each list is shuffled separately, so the three typists usually see different orders, and a
     * missing config gives empty lists.
     */
    val leftCounter = TypingState(wordsList = config?.words?.let { it.shuffled() } ?: emptyList())
    val rightCounter = TypingState(wordsList = config?.words?.let { it.shuffled() } ?: emptyList())
    val puzzleState = TypingViewModel(
        actionEmitter,
        config?.tutorial,
        config?.words?.let { it.shuffled() } ?: emptyList()
    )
    val screenState = mutableStateOf(AnswerState.DEFAULT)
    val gameState = mutableStateOf(DrawerState.CLOSED)

    init {
        scope.launch {
            // Nothing collects actionEmitter until this 3.5 s delay ends. A shared flow with no
            // replay drops values emitted while it has no subscribers, so earlier events are not
            // seen here.
            delay(3500)
            actionEmitter.collect { event ->
                if (event is OnWordCheckRequired) {
                    // Each answer gets its own coroutine, so the 500 ms pause in correctAnswer
                    // does not hold up collecting later events.
                    scope.launch {
                        correctAnswer(event.answer, this@TypeFastViewModel, event.word)
                    }
                }
            }
        }
        // Each page animation runs in its own coroutine, staggered by its delay
        scope.launch {
            actionChannel.expandThird(0)
        }
        scope.launch {
            // Every delay here is computed from 0, so it comes to 0 ms and all four expansions
            // start together.
            delay((0 * 0.7).toLong())
            actionChannel.expandFourth(0)
        }
        scope.launch {
            delay((0 * 1.3).toLong())
            actionChannel.expandSecond((0 * 1.5F).toInt())
        }
        scope.launch {
            delay((0 * 1.5).toLong())
            actionChannel.expandFirst((0 * 1.5F).toInt())
        }
        // A missing config counts as round 0, so the countdown and start sound begin right away.
        val round = config?.round ?: 0
        if (round == 0) {
            isStarted.value = true
            animationState.value = TransitionType.COUNTDOWN
            playSoundEffect(playSoundUseCase, SoundType.TYPE_FAST_START)
        }
        // Scales the counters' existing delay, so a delay of 1000 with initialSpeed 0.8 becomes
        // 800.
        leftCounter.delay.value *= initialSpeed
        rightCounter.delay.value *= initialSpeed
        pickNextHint()
    }

    /**
     * Returns 1, 2 or 3 for the typist chosen by kind: the player (typedHistory size) for ordinal
     * 0, the right counter for 1, and the left counter for 2. It returns 1 when that typist beats
     * both others, 3 when it is behind both, and 2 otherwise, but ties count differently per
     * branch. With player 5, right 3 and left 4, ordinal 0 gives 1, ordinal 1 gives 3 and ordinal
     * 2 gives 2.
     */
    fun evaluateResult(kind: ResultKind): Int {
        val orderType = 2
        val player = puzzleState
        val left = leftCounter
        val right = rightCounter
        return when (kind.ordinal) {
            0 -> if (player.typedHistory.size >= right.typedCount.value && player.typedHistory.size >= left.typedCount.value) 1 else {
                if (player.typedHistory.size < right.typedCount.value && player.typedHistory.size < left.typedCount.value) 3 else orderType
            }

            1 -> if (right.typedCount.value > left.typedCount.value && right.typedCount.value > player.typedHistory.size) 1 else {
                if (right.typedCount.value <= left.typedCount.value && right.typedCount.value <= player.typedHistory.size) 3 else orderType
            }

            2 -> if (left.typedCount.value >= right.typedCount.value && left.typedCount.value > player.typedHistory.size) 1 else {
                if (left.typedCount.value < right.typedCount.value && left.typedCount.value <= player.typedHistory.size) 3 else orderType
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getLocalizedTitle(key: LocalizationKey): String {
        // Replaces every "@" with the config title, or with nothing when there is no config, so
        // "Round @" with title "Animals" reads "Round Animals".
        return localizationService.getString(key).replace("@", config?.tittle.orEmpty())
    }

    fun pickNextHint() {
        // With no words left to type, the hint stays as it was, but the screen state is still reset.
        val words = config?.words?.takeIf { words -> words.any { it !in correctWords } }
        if (words != null) {
            val filteredWord = words.filterSorted { word ->
                word !in correctWords
            }
            val filteredWordString = filteredWord as String
            // The chosen word becomes both the input the puzzle expects and the hint shown on
            // screen.
            puzzleState.currentInput = filteredWordString
            hint.value = filteredWordString
        }
        screenState.value = AnswerState.DEFAULT
    }

}
