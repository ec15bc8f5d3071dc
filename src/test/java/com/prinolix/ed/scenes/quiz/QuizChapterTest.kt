package com.prinolix.ed.scenes.quiz

// Quiz chapter scene: from the start, home opens the quiz of chapter 12 (SceneDisplayArgs(QuizById(105)) on the
// home channel). No control reaches it with the data set: the map shows its "Quiz" entry Locked (disabled); its click
// action, run anyway, opens the carousel's quiz chapter page ("Quiz", "Locked"); QuizChapterProgressTest opens it by its
// Start once the chapter is open. The scene display runs it as a quiz scene: its welcome, tapped away, then its practice
// holding the quiz's games. Each game is answered on screen and
// checked, the first one wrong (its board left empty); a quiz asks no game again, and its answers are handed on: the
// quiz's completion is stored and, with no dialogue after the games, it leaves the scene.
import com.prinolix.ed.AppStart
import adventure.display.QuizSceneScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import answers.GameCorrect
import app.navigation2.QuizById
import app.quiz.frames.PracticeViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import com.prinolix.ed.scenes.quiz.QuizOpen.check
import com.prinolix.ed.scenes.quiz.QuizOpen.shows
import com.prinolix.ed.scenes.quiz.QuizOpen.tap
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
class QuizChapterTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun theQuizRunsItsGamesByTapsAndGoesOn() {
        val activity = QuizOpen.home()
        val scene = QuizOpen.open(activity, 105, QuizById(105))
        SceneDisplayStart.answerBirthYear(activity)
        SceneDisplayStart.tapAway(activity, "Time for a quiz!")
        QuizOpen.waitFor({ "the quiz's games are on" }) { scene.currentContentState.value is PracticeViewModel }
        assertEquals(12, ((scene.sceneState.value as SceneRunning).sceneDisplayScenario as QuizSceneScenario).sceneData.chapterId)
        val practice = scene.currentContentState.value as PracticeViewModel

        // Erudite, checked with its board empty: a wrong answer. A quiz's check button reads "Next".
        shows(activity, "h", "Next")
        SceneDisplayStart.shot(activity, "scene-quiz-game")
        check(activity)
        SceneDisplayStart.shot(activity, "scene-quiz-after-wrong")
        // Millionaire: the right answer.
        tap(activity, "Hello")
        check(activity)
        // MakeASentence: the words in their order.
        listOf("Nice", "to", "meet", "you").forEach { tap(activity, it) }
        check(activity)

        QuizOpen.waitFor({ "the quiz went on: ${scene.sceneState.value} ${scene.currentContentState.value}" }) { scene.sceneState.value is SceneClosed }
        assertEquals(listOf(false, true, true), practice.results.map { it is GameCorrect })
        // The completed quiz is stored: the chapter's quiz holds this scene with its three games.
        val stored = kotlinx.coroutines.runBlocking { scene.progressRepository.progressDatabaseRepository.getCompletedQuiz(12) }
        assertEquals(listOf(105), stored!!.completedScenes.map { it.sceneId })
        assertEquals(listOf(401, 402, 403), stored.completedScenes.single().completedGames.map { it.gameId })
        assertEquals(listOf(false, true, true), stored.completedScenes.single().completedGames.map { it.correct })
    }
}
