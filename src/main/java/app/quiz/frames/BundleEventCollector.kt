package app.quiz.frames

import alerts.MistakeAlertValue
import answers.AnswerSource
import app.composables2.SceneDrararoHolder
import app.composables2.WrongFrameEvent
import app.practice.state.OnBundleEnd
import app.practice.state.RequireComboFrame
import app.practice.state.RequireMistakeAlert
import app.quiz.combo.ComboAlertType
import app.quiz.combo.PracticeEvent
import app.typeanswer.ui.ComboAlertState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sound.SoundEffect
import sound.invoke
import storage.filter.SoundVolumeCategory

/**
 * Handles what the current bundle's PracticeScreenViewModel posts (the Kotlin form of
 * SceneEventCollector): a mistake alert, the end of the bundle, or a finished combo round. Other
 * events are ignored.
 */
internal fun PracticeViewModel.bundleEventHandler(): suspend (Any) -> Unit {
    var wrongFrameJob: Job? = null
    var comboJob: Job? = null
    return { event ->
    when (event) {
        is RequireMistakeAlert -> {
            val value: MistakeAlertValue = event.mistakeAlertData
            // SceneIdle goes out before the wrong-answer frame is published to state.
            events.tryEmit(SceneIdle.instance)
            // The holder's buttons are read by wrongFrameHandler, on this practice's scope.
            val wrongFrameEvents = MutableSharedFlow<WrongFrameEvent>(replay = 0, extraBufferCapacity = 1)
            wrongFrameJob?.cancel()
            wrongFrameJob = wrongFrameEvents.onEach(wrongFrameHandler()).launchIn(scope)
            state.value = WrongFrameState(SceneDrararoHolder(value, drararoService, localizationService, wrongFrameEvents))
        }
        is OnBundleEnd -> {
            // Bundle results are appended before the head of pendingBundles is removed, and
            // startNextFrame runs only after both steps.
            results.addAll(event.bundleResult as Collection<AnswerSource>)
            pendingBundles.removeAt(0)
            startNextFrame()
        }
        is RequireComboFrame -> {
            // The sound plays and the combo count advances before the combo state is shown.
            playSoundUseCase(SoundEffect.COMBO_ALERT, SoundVolumeCategory.SoundEffectVolume)
            comboCount++
            val comboEvents = MutableSharedFlow<PracticeEvent>(replay = 0, extraBufferCapacity = 1)
            comboJob?.cancel()
            comboJob = comboEvents.onEach(comboCompletionHandler(event.onNextClick)).launchIn(scope)
            state.value = InGameComboState(ComboAlertState(localizationService, ComboAlertType.IN_GAME_COMBO, comboEvents))
        }
    }
    }
}
