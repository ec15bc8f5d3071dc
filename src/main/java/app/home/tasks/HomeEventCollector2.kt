/*
 * Reacts to home events. Text and Rive events fill the dialogue controller's frames and mark the
 * dialogue shown, and destination events record tutorial step progress. Events of any other type
 * are ignored.
 */
package app.home.tasks

import com.prinolix.ed.home.HomeScreenViewModel
import events.DestinationEvent
import events.HomeEvent
import events.RiveEvent
import events.TextEvent
import frames.RiveFrame
import frames.TextFrame
import homeui.DialogueState
import kotlinx.coroutines.flow.FlowCollector
import navigation.ExtraScreens
import navigation.Screens
import steps.TutorialStep
import tracking.StepReached

class HomeEventCollector2(
    private val model: HomeScreenViewModel,
) : FlowCollector<HomeEvent> {

    override suspend fun emit(event: HomeEvent) {
        when (event) {
            is TextEvent -> {
                val text = event.text
                val dialogue = model.dialogueController
                // A null text leaves the current text frame and dialogue state unchanged.
                if (text != null) {
                    dialogue.frames.textFrame.value = TextFrame(text)
                    dialogue.state.value = DialogueState.SHOWN
                }
                // Activation is applied even when text is null, so an event without text can still
                // switch the dialogue on or off.
                if (event.shouldActivate) {
                    dialogue.activate()
                } else {
                    dialogue.isActive.value = false
                }
            }
            is DestinationEvent -> when (event.route) {
                // Only the home route records the primary step. Lessons, scenes, store, profile
                // and shop all record the secondary step, and any other route records nothing.
                Screens.home.route -> model.tutorialTracker.events.track(StepReached(TutorialStep.PRIMARY))
                Screens.lessons.route -> model.tutorialTracker.events.track(StepReached(TutorialStep.SECONDARY))
                Screens.scenes.route -> model.tutorialTracker.events.track(StepReached(TutorialStep.SECONDARY))
                ExtraScreens.store.route -> model.tutorialTracker.events.track(StepReached(TutorialStep.SECONDARY))
                Screens.profile.route -> model.tutorialTracker.events.track(StepReached(TutorialStep.SECONDARY))
                Screens.shop.route -> model.tutorialTracker.events.track(StepReached(TutorialStep.SECONDARY))
            }
            is RiveEvent -> {
                val dialogue = model.dialogueController
                // Unlike a text event, a Rive event always shows the dialogue and leaves its
                // active flag untouched.
                dialogue.frames.riveFrame.value = RiveFrame(event.riveFile, event.onRiveEnd)
                dialogue.state.value = DialogueState.SHOWN
            }
            else -> {}
        }
    }
}
