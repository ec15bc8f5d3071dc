/*
 * Acts on values from one of two flows, chosen by the kind fixed at construction. For kind 0, each
 * list of replay keys replaces the contents of one section and rebuilds its expandable sections
 * from each key's theory data. For other kinds, word add and remove actions go to submitFrame,
 * audio actions go to the speech service, and replay or home clicks become navigation emissions.
 */
package app.navigation.action

import app.dispatch.IoDispatcher
import app.expand.ExpandableSection
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.TheoryRePracticeRoute
import app.navigation2.WorkbookDestination
import app.replay.ReplayTheoryKey
import com.prinolix.ed.workbook.WorkbookViewModel
import kotlinx.coroutines.flow.FlowCollector
import section.SectionsScope

// kind 0 mirrors replay keys into the matching section; any other kind handles navigation actions
internal class WorkbookEventCollector(
    private val model: WorkbookViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val event = value as List<ReplayTheoryKey>
            // Only the first section whose dispatcher is IoDispatcher is updated. If none matches,
            // or that section is not a SectionsScope, the emission is dropped.
            model.sections.firstOrNull { section -> section.dispatcher() == IoDispatcher.INSTANCE }
                ?.let { section ->
                    (section as? SectionsScope)?.run {
                        // Clearing before adding makes each emission replace the previous keys
                        // instead of appending. This keeps replayKeys and expandableSections in
                        // step, one section per key in the same order.
                        replayKeys.clear()
                        replayKeys.addAll(event)
                        expandableSections.clear()
                        // A null title becomes an empty string. For example, three keys produce
                        // three sections carrying those keys' ids.
                        event.forEach { item ->
                            expandableSections.add(
                                ExpandableSection(
                                    id = item.theoryData.id,
                                    title = item.theoryData.title.orEmpty(),
                                    list = item.theoryData.content,
                                    subItems = item.theoryData.tags,
                                    scope = null
                                )
                            )
                        }
                    }
                }
        } else {
            val action = value as NavigationAction
            // AddWordToPersonal submits with correct = false and RemoveWordFromPersonal with
            // correct = true, and both pass the action's success callback as onDone.
            // OnJaltaLorClick goes to the main screen, popping up to the workbook route
            // inclusively.
            when (action) {
                is AddWordToPersonal -> WorkbookViewModel.submitFrame(
                    model, correct = false,
                    frame = action.elvaZoTheoryFrame,
                    onDone = action.successAction
                )
                is RemoveWordFromPersonal -> WorkbookViewModel.submitFrame(
                    model, correct = true,
                    frame = action.elvaZoTheoryFrame,
                    onDone = action.successAction
                )
                is Dranefen -> model.drararoService.playAudioOrSpeak(
                    audioFileName = action.filePath,
                    text = action.text,
                    speedRate = 1.0f,
                    isQuiz = action.byLetter
                )
                is OpenSceneForReplay -> {
                    // A replay opens the scene display screen with a TheoryRePracticeRoute built
                    // from the action's scene and theory ids.
                    val dest = SceneDisplayDestination
                    val routeKey = SceneDisplayArgs(
                        openType = TheoryRePracticeRoute(action.sceneId, action.theoryId)
                    )
                    val direction = RouteKey(dest, routeKey, 0)
                    model.homeNavigationManager.emit(
                        NavigateToDestinationAction(
                            destination = direction
                        )
                    )
                }
                is OnJaltaLorClick -> model.homeNavigationManager.emit(
                    NavigateToDestinationAction(
                        destination = ScreenRoutes.mainScreen,
                        inclusive = true,
                        popUpTo = WorkbookDestination.route
                    )
                )
            }
        }
    }
}
