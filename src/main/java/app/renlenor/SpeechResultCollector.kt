/*
 * Collects UI event flows and turns each value into animation jobs launched in a scope supplied by
 * the caller. No emit waits for its animations: it only launches coroutines and returns, so the
 * next value is collected while earlier jobs still run. The button and click collectors attach
 * completion handlers coded 0 for the no-offset case and 1 for an offset.
 */
package app.renlenor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import button.ButtonAnimationCompletion
import button.ButtonNoOffsetAnimation
import button.ButtonOffsetAnimation
import button.ButtonOffsetOutcome
import button.ButtonOffsetResult
import button.ButtonState
import button.NoOffset
import clickable.ClickAnimationCompletion
import clickable.ClickNoOffset
import clickable.ClickNoOffsetAnimation
import clickable.ClickOffsetAnimation
import clickable.ClickOffsetOutcome
import clickable.ClickOffsetResult
import app.ui.animation2.ClickableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.letter.EmptyOffsetResult
import letter.LetterAnimationCompletion
import letter.LetterEmptyAnimation
import letter.LetterOffsetAnimation
import app.letter.LetterState
import letter.OffsetOutcome
import letter.OffsetResult
import pointer.PrimaryOffsetAnimation
import pointer.SecondaryOffsetAnimation
import app.recording.Evaluating
import app.recording.PronunciationError
import app.recording.PronunciationResult
import app.recording.PronunciationSuccess
import app.recording.RecordAndEvaluateDependencies
import app.recording.RecordingState
import app.result.IncompleteRemoteDataError
import screen.ScreenState
import app.pronunciation.speech.ErrorResult
import app.pronunciation.speech.EvaluatingResult
import speech.SpeechEvent
import app.pronunciation.speech.SuccessResult
import speech.VolumeResult
import telemetry.AnalyticsEvent
import telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import wordcard.ClearedAnimation
import wordcard.ClearedStateUpdate
import wordcard.ShownAnimation
import wordcard.ShownStateUpdate
import wordcard.WordCardState

/**
 * Starts the feedback animation whenever the mode turns to [Progress.WRONG].
 */
class WrongResultCollector(private val scope: CoroutineScope, private val first: Animatable<Float, AnimationVector1D>, private val second: Animatable<Float, AnimationVector1D>, private val state: PronunciationState) : FlowCollector<Progress> {
    /**
     * Only Progress.WRONG starts the feedback; every other mode leaves both values untouched by
     * this collector.
     */
    override suspend fun emit(value: Progress) {
        when (value) {
            Progress.WRONG -> {
                // Launching instead of calling run keeps emit short, so the mode flow stays
                // collected while the animations to 0 and then 600 play.
                scope.launch {
                    FeedbackAnimationRunner(first, second, state).run()
                }
            }
            else -> {}
        }
    }
}

/**
 * Picks the button animation from the outcome and reports the finished job to
 * ButtonAnimationCompletion with code 0 for NoOffset or 1 for an offset result.
 */
class ButtonOffsetCollector(private val scope: CoroutineScope, private val first: Animatable<Float, AnimationVector1D>, private val second: Animatable<Float, AnimationVector1D>, private val state: ButtonState) : FlowCollector<ButtonOffsetOutcome> {
    override suspend fun emit(value: ButtonOffsetOutcome) {
        when (value) {
            NoOffset -> {
                // invokeOnCompletion fires when the job completes, fails or is cancelled, so the
                // completion handler runs even if the animation is cut short.
                scope.launch {
                    ButtonNoOffsetAnimation(first, second).run()
                }.invokeOnCompletion(ButtonAnimationCompletion(state, 0))
            }
            is ButtonOffsetResult -> {
                // The emitted ButtonOffsetResult itself is passed to the animation along with both
                // Animatables.
                scope.launch {
                    ButtonOffsetAnimation(first, value, second).run()
                }.invokeOnCompletion(ButtonAnimationCompletion(state, 1))
            }
        }
    }
}

/**
 * Same scheme as ButtonOffsetCollector for clickable elements: ClickAnimationCompletion gets 0
 * after ClickNoOffset and 1 after a ClickOffsetResult, on completion or cancellation alike.
 */
class ClickOffsetCollector(private val scope: CoroutineScope, private val first: Animatable<Float, AnimationVector1D>, private val second: Animatable<Float, AnimationVector1D>, private val state: ClickableState) : FlowCollector<ClickOffsetOutcome> {
    override suspend fun emit(value: ClickOffsetOutcome) {
        when (value) {
            ClickNoOffset -> {
                scope.launch {
                    ClickNoOffsetAnimation(first, second).run()
                }.invokeOnCompletion(ClickAnimationCompletion(state, 0))
            }
            is ClickOffsetResult -> {
                scope.launch {
                    ClickOffsetAnimation(first, value, second).run()
                }.invokeOnCompletion(ClickAnimationCompletion(state, 1))
            }
        }
    }
}

/**
 * A null ScreenState means the card is cleared and any other value means it is shown; each case
 * starts a progress animation and a card-state update.
 */
class ScreenStateCollector(private val scope: CoroutineScope, private val progress: Animatable<Float, AnimationVector1D>, private val cardState: WordCardState, private val density: Density) : FlowCollector<ScreenState?> {
    override suspend fun emit(value: ScreenState?) {
        when (value) {
            null -> {
                scope.launch {
                    ClearedAnimation(progress).run()
                }

                // A separate job, so the card state changes without waiting for the progress
                // animation; clearing needs density, while showing needs the new state.
                scope.launch {
                    ClearedStateUpdate(cardState, density).run()
                }
            }
            else -> {
                scope.launch {
                    ShownAnimation(progress).run()
                }

                scope.launch {
                    ShownStateUpdate(cardState, value).run()
                }
            }
        }
    }
}

/**
 * Animates both values towards every new offset in parallel.
 */
class PointerOffsetCollector(private val scope: CoroutineScope, private val first: Animatable<Float, AnimationVector1D>, private val second: Animatable<Float, AnimationVector1D>, private val density: Density) : FlowCollector<Offset> {
    /**
     * Each offset starts one job per Animatable, both given density and the same offset; emit
     * returns at once, so the next offset can start new jobs before earlier ones end.
     */
    override suspend fun emit(value: Offset) {
        scope.launch {
            PrimaryOffsetAnimation(first, density, value).run()
        }

        scope.launch {
            SecondaryOffsetAnimation(second, density, value).run()
        }
    }
}
