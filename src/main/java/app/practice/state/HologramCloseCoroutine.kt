package app.practice.state

import answers.DefaultPracticeBundle
import app.audio3.UiHelpers
import app.visibility.InvisibleAnimated
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundEffect

/**
 * Closes the practice hologram and then calls [onDone].
 * For bundles other than [DefaultPracticeBundle] only the scene is hidden; otherwise the
 * hologram panels are collapsed in parallel and the scene is hidden.
 */
internal class HologramCloseCoroutine(
    private val owner: PracticeScreenViewModel,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        delay(500)
        UiHelpers.playSoundEffect(owner.playSoundUseCase, SoundEffect.PRACTICE_HOLOGRAM_CLOSED)
        if (owner.practiceSource !is DefaultPracticeBundle) {
            // With no current scene nothing is hidden, but onDone still runs after the pause.
            owner.resultState.value?.lazyState?.value = InvisibleAnimated()
            delay(500)
            onDone()
            return
        }
        // collapseFirst finishes before any of the three launches start.
        owner.hologramViewModel.collapseFirst(300)
        owner.scope.launch { Pause300Coroutine(owner).run() }
        owner.scope.launch { Pause300BCoroutine(owner).run() }
        // onDone is called from this launched coroutine, so on this path run() returns before it
        // fires.
        owner.scope.launch { DelayThenInvokeCoroutine(owner, onDone).run() }
        // The scene starts hiding at once, while the panel animations are still running.
        owner.resultState.value?.lazyState?.value = InvisibleAnimated()
    }
}
