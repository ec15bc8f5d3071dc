/*
 * Turns a click on a developer scene list entry into an action chosen by kind: loading or
 * collapsing scene content, navigating to a scene's games screen, launching a completion for one
 * scene, or completing all scenes before the clicked one. invoke casts the untyped argument to
 * what that kind expects, then either acts directly or hands off to onItemEvent for default scenes
 * and to handleAction for SceneEvent items. Loading runs loadScenesCoroutine on the view model's
 * scope with SetFlagLambda and a done callback. Bulk completion raises the model's loading flag
 * before launching applySceneChangesCoroutine, which clears it.
 */
package app.devsettings.scenes

import androidx.lifecycle.viewModelScope
import app.navigation2.NavigateToDestinationAction
import app.navigation2.NavigationTarget
import app.navigation2.SceneByIdRoute
import app.navigation2.SettingsDeveloperSceneGamesArgs
import app.navigation2.SettingsDeveloperSceneGamesDestination
import app.scene.state2.DialogueCompletion
import app.scene.state2.IntroSceneCompletion
import app.scene.state2.TheoryCompletion
import app.scene6.ActionLambda
import app.sceneitem.DefaultSceneItemViewModel
import app.sceneitem.IntroductionSceneItemViewModel
import app.sceneitem.QuizSceneItemViewModel
import app.sceneitem.SceneEvent
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel
import kotlinx.coroutines.launch

class SceneItemClickLambda(
    private val model: DeveloperSettingsScenesListViewModel,
    /** 0 = load scene content, 1 = collapse or load scene content, 2 = navigate to scene games,
     *  3, 4, 5 = complete a default scene, 6 = complete an introduction scene,
     *  7 = complete a quiz scene, others = complete every scene before the given one */
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The argument type depends on kind: a SceneEvent for 0, 1 and the fallback, an Int scene id
     * for 2, and item view models for 3 to 7; any other type fails the cast with
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1 -> handleAction(arg as SceneEvent)
            2 -> {
                val sceneId = arg as Int
                model.settingsDeveloperNavigationManager.navigator.navigateTo(
                    NavigateToDestinationAction(
                        SettingsDeveloperSceneGamesDestination(
                            NavigationTarget.SCENE_GAMES,
                            SettingsDeveloperSceneGamesArgs(sceneId = SceneByIdRoute(sceneId)),
                            27
                        )
                    )
                )
            }
            3, 4, 5 -> onItemEvent(arg as DefaultSceneItemViewModel)
            6 -> {
                val sceneItemEvent = arg as IntroductionSceneItemViewModel
                with(sceneItemEvent.sceneData) {
                    model.launchScene(
                        scene = IntroSceneCompletion(
                            sceneId = sceneId,
                            chapterId = chapterId,
                            seasonId = seasonId
                        )
                    )
                }
            }
            7 -> {
                val sceneItemEvent = arg as QuizSceneItemViewModel
                // A quiz scene is launched only when its current completion reports canComplete();
                // otherwise the click does nothing.
                if (sceneItemEvent.sceneData.sceneCompletion.value.canComplete()) {
                    model.launchScene(DeveloperSettingsScenesListViewModel.mapToQuizState(sceneItemEvent.sceneData))
                }
            }
            else -> handleAction(arg as SceneEvent)
        }
    }

    /**
     * Only reached for kinds 3, 4 and 5, so the else branch is kind 5; each branch first checks
     * canComplete() on the scene's current completion.
     */
    private fun onItemEvent(item: DefaultSceneItemViewModel) {
        when (kind) {
            3 -> with(item.sceneData) {
                if (sceneCompletion.value.canComplete()) {
                    // The dialogue completion carries over the current dialogueCompleted value and
                    // starts with no completed sentence ids.
                    model.launchScene(
                        scene = DialogueCompletion(
                            sceneId = sceneId,
                            chapterId = chapterId,
                            seasonId = seasonId,
                            completed = sceneCompletion.value.state.dialogueCompleted,
                            completedSentenceIds = emptyList()
                        )
                    )
                }
            }
            4 -> with(item.sceneData) {
                if (sceneCompletion.value.canComplete()) {
                    model.launchScene(DeveloperSettingsScenesListViewModel.mapToUiState(this))
                }
            }
            else -> with(item.sceneData) {
                if (sceneCompletion.value.canComplete()) {
                    model.launchScene(
                        TheoryCompletion(
                            sceneId = sceneId,
                            chapterId = chapterId,
                            seasonId = seasonId,
                            sceneCompleted = sceneCompletion.value.state.theoryCompleted
                        )
                    )
                }
            }
        }
    }

    private fun handleAction(event: SceneEvent) {
        when (kind) {
            0 -> {
                // Focus is set before loading starts; SetFlagLambda later writes whatever value
                // the load reports back into the same focusedState.
                event.focusedState.value = true
                val contentId = event.sceneData.contentId
                val onFlag = SetFlagLambda(event, kind = 1)
                val onDone = ActionLambda(model, 19, event)
                model.viewModelScope.launch { loadScenesCoroutine(model, contentId, onFlag, onDone) }
            }
            // An expanded entry is just collapsed, without loading; a collapsed one loads its
            // content, and ToggleActionLambda kind 0 expands it once loading is done.
            1 -> if (event.expandedState.value) {
                event.expandedState.value = false
            } else {
                event.focusedState.value = true
                val contentId = event.sceneData.contentId
                val onFlag = SetFlagLambda(event, kind = 0)
                val onDone = ToggleActionLambda(event, kind = 0)
                model.viewModelScope.launch { loadScenesCoroutine(model, contentId, onFlag, onDone) }
            }
            else -> {
                // The flag is raised here, before the launch, and applySceneChangesCoroutine
                // clears it after its last completion.
                model.loading.value = true
                model.viewModelScope.launch { applySceneChangesCoroutine(model, event) }
            }
        }
    }
}
