/*
 * Shows a fixed list of theory frames one at a time, wrapping the current frame in a view model
 * chosen by its type and exposing it and several flags as Compose state. Events from an
 * ElvaZoTheoryFrame's own flow are forwarded into navigationEvents. swipeFrame wraps a frame
 * change in a timed hologram close and reopen, with isBusy marking a sequence in progress.
 * Stepping past either end cancels the scope and emits ExitTheory.
 */
package app.theory

import androidx.compose.runtime.mutableStateOf
import app.adapter.ServiceAdapter
import app.analytics2.ScreenViewLogger
import app.animation5.PageAnimator
import app.audio3.UiHelpers
import app.cache.AppPreferences
import app.norrebex.NorreBexFrameModel
import app.replay.SpeechController
import app.theory2.AnimationState
import app.theory2.BaseTheoryViewModel
import app.tutorial.QuizMode
import app.tutorial.TutorialProgress
import app.sylerel.SyleRelViewModel
import com.prinolix.ed.domain.model.scene.frame.BaseTheoryFrame
import com.prinolix.ed.domain.model.scene.frame.NorreBexFrame
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.StringTable
import base.CoroutineScopeHolder
import sound.SoundEffect
import storage.filter.SoundVolumeCategory

class TheoryPresenter(
    private val frames: List<BaseTheoryFrame>,
    private val drararoService: SpeechController,
    val localizationService: StringTable,
    private val analyticsService: ScreenViewLogger,
    private val navigationEvents: MutableSharedFlow<TheoryEvent>,
    private val isSequential: Boolean,
    private val playSoundUseCase: AppPreferences,
    private val getCurrentTutorialStateUseCase: ServiceAdapter
) : CoroutineScopeHolder() {

    val currentFrame = mutableStateOf<BaseTheoryViewModel?>(null)
    /**
     * Forwards the current ElvaZoTheoryFrame's events and is cancelled on every frame change, so
     * earlier frames stop reaching navigationEvents.
     */
    private var frameEventsJob: Job? = null
    val hologramAnimator = PageAnimator()

    /**
     * True while an open or close sequence runs; swipeFrame reads it to choose between skipping
     * and an animated close.
     */
    val isBusy = mutableStateOf(false)

    val unlockedFrameCount = mutableStateOf(0)

    val isTransitioning = mutableStateOf(false)

    /**
     * Starts true only if the tutorial state is THEORY; every swipe clears it.
     */
    val isTheoryMode = mutableStateOf((getCurrentTutorialStateUseCase.tutorialProgress as TutorialProgress).state.value == QuizMode.THEORY)

    /**
     * Shows the first frame, holds it snapped for 500 ms, opens the hologram over 440 ms, then
     * lets it animate 500 ms later. With an empty list showFrame cancels the scope first, so this
     * sequence never runs.
     */
    init {
        showFrame(frames.firstOrNull())
        isBusy.value = true
        scope.launch {
            currentFrame.value?.animationState?.value = AnimationState.SNAP
            delay(500)
            startHologramOpen(440)
            delay(500)
            currentFrame.value?.animationState?.value = AnimationState.ANIMATE
        }
    }

    /**
     * Staggers four expansions from one base duration; with 440 they start at 0, 308, 572 and 660
     * ms, the last two lasting 660 ms. isBusy clears only after expandFirst, the latest step,
     * returns.
     */
    private fun startHologramOpen(animationDuration: Int) {
        UiHelpers.playSoundEffect(playSoundUseCase, SoundEffect.THEORY_HOLOGRAM_OPEN, SoundVolumeCategory.SoundEffectVolume);
        scope.launch {
            hologramAnimator.expandThird(animationDuration)
        }
        scope.launch {
            delay((animationDuration * 0.7).toLong())
            hologramAnimator.expandFourth(animationDuration)
        }
        scope.launch {
            delay((animationDuration * 1.3).toLong())
            hologramAnimator.expandSecond((animationDuration * 1.5f).toInt())
        }
        scope.launch {
            delay((animationDuration * 1.5).toLong())
            hologramAnimator.expandFirst((animationDuration * 1.5f).toInt())
            isBusy.value = false
        }
    }

    /**
     * Gives -1 when nothing is shown, so moving forward then lands on the first frame.
     */
    fun currentFrameIndex(): Int = frames.indexOf(currentFrame.value?.frame)

    fun canNavigateForward(): Boolean = currentFrameIndex() < unlockedFrameCount.value || !isSequential

    private fun showFrame(frame: BaseTheoryFrame?) {
        if (frame != null) {
            frameEventsJob?.cancel()
            currentFrame.value =
                when (frame) {
                    is NorreBexFrame -> NorreBexFrameModel(frame, drararoService, analyticsService)
                    is ElvaZoTheoryFrame -> {
                        // A fresh flow per frame, with one buffer slot so an event can wait
                        // without suspending its emitter while the collector forwards it.
                        val channel = MutableSharedFlow<TheoryEvent>(extraBufferCapacity = 1)
                        frameEventsJob = channel.onEach { navigationEvents.emit(it) }.launchIn(scope)
                        SyleRelViewModel(frame, drararoService, localizationService, analyticsService, channel)
                    }
                }
        } else {
            // No frame left in that direction: close the theory screen
            scope.cancel()
            navigationEvents.tryEmit(ExitTheory)
        }
    }

    fun navigateFrame(forward: Boolean) {
        // getOrNull yields null past either end, which makes showFrame exit.
        showFrame(if (forward) frames.getOrNull(currentFrameIndex() + 1) else frames.getOrNull(currentFrameIndex() - 1))
    }

    fun swipeFrame(forward: Boolean) {
        isTheoryMode.value = false
        drararoService.stop()
        scope.launch {
            val currentModel = currentFrame.value ?: return@launch
            val currentAnimState = currentModel.animationState
            // Swiping mid-sequence skips the animation: the model is marked SKIP, the hologram
            // shown and the frame changed at once.
            if (isBusy.value) {
                currentAnimState.value = AnimationState.SKIP
                hologramAnimator.visible.value = true
                navigateFrame(forward)
            }
            else {
                hologramAnimator.visible.value = false
                currentAnimState.value = AnimationState.SNAP

                // With 220 ms, first and second collapse at 0, the fourth dims at 220 and the
                // third collapses at 396 ms, all inside the 1100 ms wait below.
                val animationDuration = 220
                UiHelpers.playSoundEffect(playSoundUseCase, SoundEffect.THEORY_HOLOGRAM_CLOSED, SoundVolumeCategory.SoundEffectVolume)
                isBusy.value = true
                scope.launch { hologramAnimator.collapseFirst(animationDuration) }
                scope.launch { hologramAnimator.collapseSecond(animationDuration) }
                scope.launch {
                    delay(animationDuration.toLong())
                    hologramAnimator.dimFourth(animationDuration)
                }
                scope.launch {
                    delay((animationDuration + animationDuration * 0.8).toLong())
                    hologramAnimator.collapseThird(animationDuration)
                }
                delay(animationDuration * 5L)

                // A second swipe during the wait finds isBusy true, marks this same model SKIP and
                // changes frame itself, so this check keeps one close from moving two frames.
                if (currentAnimState.value != AnimationState.SKIP) {
                    navigateFrame(forward)
                }
                startHologramOpen(animationDuration)
                currentAnimState.value = AnimationState.ANIMATE
            }
        }
    }

}
