package com.prinolix.ed.workbook

// Mistake review re-practice: from the start (the map after loading), a theory of the mistakes list (a replay
// theory stored for scene 104's theory 31, as a failed final quiz leaves it) shows on the workbook's mistakes tab, the
// workbook opened by the map's Workbook control; the theory's "Revise the topic" (OpenSceneForReplay on the workbook's
// bus) opens the scene display, which runs it as a theory re-practice of the scene's games, and the practice's end
// marks the replay theory completed and closes the scene.
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import adventure.display.TheoryRePracticeScenario
import app.di2.AppComponent
import app.progress.model.ReplayTheoryEntity
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.RequirePracticeCompletion
import com.prinolix.ed.AppStart
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import com.prinolix.ed.scenes.quiz.QuizOpen
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val activity = Workbook.home()
        val dao = AppComponent.replayTheoryHolder(QuizOpen.component).tmpReplayTheoryServiceImpl.progressDatabaseRepository.replayTheoryDao
        // Scenes 103 (which teaches theory 31) and 104 were played before (their content is stored) when the final quiz
        // left the replay theory.
        for (id in listOf(103, 104)) runBlocking { AppComponent.sceneListLoader(QuizOpen.component).fetchSceneContent(id, false).toList() }
        runBlocking { dao.insert(ReplayTheoryEntity(31, 104, false)) }

        // The workbook's mistakes tab lists the theory to re-practise.
        Workbook.open(activity)
        AppStart.tap(activity, "Mistakes")
        QuizOpen.waitFor({ "the mistakes tab lists theory 31: ${AppStart.texts(activity)}" }) { "Greetings" in AppStart.texts(activity) }
        AppStart.screenshot(activity, "workbook-mistakes.png")

        // Its re-practice control, taken after home's graph has let the workbook's navigation settle (it drops one
        // within 1.1 s of the last), opens the scene display.
        AppStart.waitOutHomeGuard(Duration.ofMillis(200))
        AppStart.tap(activity, "Revise the topic")
        QuizOpen.waitFor({ "the scene display opened" }) { AppStart.viewModels(activity.viewModelStore).any { it is SceneDisplayViewModel } }
        val scene = AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>().single()
        QuizOpen.waitFor({ "the re-practice runs: ${scene.sceneState.value}" }) { scene.currentContentState.value is PracticeViewModel }
        assertEquals(31, ((scene.sceneState.value as SceneRunning).sceneDisplayScenario as TheoryRePracticeScenario).theoryId)

        // The practice's end hands its answers on as every practice does (its games' screens are the practice part's;
        // the scene display's own screen is not drawn on this branch, so the practice's end is sent on its bus).
        (scene.currentContentState.value as PracticeViewModel).events.tryEmit(RequirePracticeCompletion(emptyList(), 0) { it() })
        QuizOpen.waitFor({ "the replay theory is done" }) { runBlocking { dao.getByTheoryId(31) }?.completed == true }
        QuizOpen.waitFor({ "the scene closed" }) { scene.sceneState.value is SceneClosed }
    }
}
