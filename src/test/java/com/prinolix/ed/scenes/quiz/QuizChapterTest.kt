package com.prinolix.ed.scenes.quiz

// Quiz chapter scene (D6): from the start, home opens the quiz of chapter 12 (SceneDisplayArgs(QuizById(105)) on the
// home channel); the scene display runs it as a quiz scene whose practice holds the quiz's games (no welcome in the
// data set, so the games come first), every game takes an answer at the check button (a quiz asks no game again),
// and the practice hands its answers on: the quiz's completion is stored, and it goes on past its games and leaves the
// scene for the chapter.
import com.prinolix.ed.AppStart
import adventure.display.QuizSceneScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import app.navigation2.QuizById
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.QuizScenePractice
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class QuizChapterTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun theQuizRunsItsGamesAndGoesOn() {
        val activity = QuizOpen.home()
        val scene = QuizOpen.open(activity, 105, QuizById(105))
        QuizOpen.waitFor({ "the quiz's games are on" }) { scene.currentContentState.value is PracticeViewModel }
        val scenario = (scene.sceneState.value as SceneRunning).sceneDisplayScenario as QuizSceneScenario
        assertEquals(12, scenario.sceneData.chapterId)
        val practice = scene.currentContentState.value as PracticeViewModel
        assertEquals(12, (practice.items as QuizScenePractice).chapterId)
        assertEquals(listOf(401, 402, 403), practice.currentBundleViewModel!!.frames.map { it.id })

        QuizOpen.answerEveryGame(practice)
        assertEquals(3, practice.currentBundleViewModel!!.answeredItems.size)
        QuizOpen.waitFor({ "the quiz went on: ${scene.sceneState.value} ${scene.currentContentState.value}" }) { scene.sceneState.value is SceneClosed }
        // The completed quiz is stored: the chapter's quiz holds this scene with its three games.
        val stored = kotlinx.coroutines.runBlocking { scene.progressRepository.progressDatabaseRepository.getCompletedQuiz(12) }
        assertEquals(listOf(105), stored!!.completedScenes.map { it.sceneId })
        assertEquals(listOf(401, 402, 403), stored.completedScenes.single().completedGames.map { it.gameId })
    }
}
