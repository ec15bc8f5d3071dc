package com.prinolix.ed.workbook

// Mistake review re-practice (W3): from the start (home after loading), a theory of the mistakes list (a replay theory
// stored for scene 104's theory 31, as a failed final quiz leaves it) shows on the workbook's quiz tab, opened as
// home's workbook button opens the workbook; the tab's re-practice action (OpenSceneForReplay on the workbook's bus)
// opens the scene display, which runs it as a theory re-practice of the scene's games, and the practice's end marks
// the replay theory completed and closes the scene.
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import adventure.display.TheoryRePracticeScenario
import app.di2.AppComponent
import app.navigation.action.OpenSceneForReplay
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.QuizTab
import app.navigation2.WorkbookArgs
import app.progress.model.ReplayTheoryEntity
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.RequirePracticeCompletion
import com.prinolix.ed.AppStart
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import com.prinolix.ed.scenes.quiz.QuizOpen
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import navigation.WorkbookRoute
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import section.SectionsScope
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class WorkbookRePracticeTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun aMistakesTheoryIsPractisedAgainAndMarkedDone() {
        val activity = QuizOpen.home()
        val dao = AppComponent.replayTheoryHolder(QuizOpen.component).tmpReplayTheoryServiceImpl.progressDatabaseRepository.replayTheoryDao
        // Scenes 103 (which teaches theory 31) and 104 were played before (their content is stored) when the final quiz
        // left the replay theory.
        for (id in listOf(103, 104)) runBlocking { AppComponent.sceneListLoader(QuizOpen.component).fetchSceneContent(id, false).toList() }
        runBlocking { dao.insert(ReplayTheoryEntity(31, 104, false)) }

        // Home's workbook button, here on the quiz tab: the tab lists the theory to re-practise.
        QuizOpen.component.lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(WorkbookRoute.DEFAULT, WorkbookArgs(QuizTab.INSTANCE), 8)))
        QuizOpen.waitFor({ "the workbook opened" }) { AppStart.viewModels(activity.viewModelStore).any { it is WorkbookViewModel } }
        val workbook = AppStart.viewModels(activity.viewModelStore).filterIsInstance<WorkbookViewModel>().single()
        assertEquals(2, workbook.state.value)
        val quiz = workbook.sections[workbook.state.value] as SectionsScope
        QuizOpen.waitFor({ "the quiz tab lists theory 31: ${quiz.replayKeys}" }) { quiz.replayKeys.any { it.theoryData.id == 31 } }

        // Its re-practice action, taken after home's graph has let the workbook's navigation settle (it drops one
        // within 1.1 s of the last), opens the scene display.
        val after = System.currentTimeMillis() + 1_200
        QuizOpen.waitFor({ "" }) { System.currentTimeMillis() > after }
        workbook.events.tryEmit(OpenSceneForReplay(104, 31))
        QuizOpen.waitFor({ "the scene display opened" }) { AppStart.viewModels(activity.viewModelStore).any { it is SceneDisplayViewModel } }
        val scene = AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>().single()
        QuizOpen.waitFor({ "the re-practice runs: ${scene.sceneState.value}" }) { scene.currentContentState.value is PracticeViewModel }
        assertEquals(31, ((scene.sceneState.value as SceneRunning).sceneDisplayScenario as TheoryRePracticeScenario).theoryId)

        // The practice's end hands its answers on as every practice does.
        (scene.currentContentState.value as PracticeViewModel).events.tryEmit(RequirePracticeCompletion(emptyList(), 0) { it() })
        QuizOpen.waitFor({ "the replay theory is done" }) { runBlocking { dao.getByTheoryId(31) }?.completed == true }
        QuizOpen.waitFor({ "the scene closed" }) { scene.sceneState.value is SceneClosed }
    }
}
