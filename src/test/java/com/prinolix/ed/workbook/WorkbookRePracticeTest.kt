package com.prinolix.ed.workbook

// Mistake review re-practice (W3): from the start (home after loading), a theory of the mistakes list (a replay theory
// stored for scene 104's theory 31, as a failed final quiz leaves it) is re-practised as the workbook's re-practice
// action sends it (SceneDisplayArgs(TheoryRePracticeRoute) on the home channel): the scene display runs it as a theory
// re-practice of the scene's games, and the practice's end marks the replay theory completed and closes the scene.
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import adventure.display.TheoryRePracticeScenario
import app.di2.AppComponent
import com.prinolix.ed.AppStart
import app.navigation2.TheoryRePracticeRoute
import app.progress.model.ReplayTheoryEntity
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.RequirePracticeCompletion
import com.prinolix.ed.scenes.quiz.QuizOpen
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        runBlocking { dao.insert(ReplayTheoryEntity(31, 104, false)) }
        // The workbook's re-practice action (OpenSceneForReplay(104, 31)) sends this on the home channel.
        val scene = QuizOpen.open(activity, 104, TheoryRePracticeRoute(104, 31))
        QuizOpen.waitFor({ "the re-practice runs: ${scene.sceneState.value}" }) { scene.currentContentState.value is PracticeViewModel }
        assertEquals(31, ((scene.sceneState.value as SceneRunning).sceneDisplayScenario as TheoryRePracticeScenario).theoryId)

        // The practice's end hands its answers on as every practice does.
        (scene.currentContentState.value as PracticeViewModel).events.tryEmit(RequirePracticeCompletion(emptyList(), 0) { it() })
        QuizOpen.waitFor({ "the replay theory is done" }) { runBlocking { dao.getByTheoryId(31) }?.completed == true }
        QuizOpen.waitFor({ "the scene closed" }) { scene.sceneState.value is SceneClosed }
    }
}
