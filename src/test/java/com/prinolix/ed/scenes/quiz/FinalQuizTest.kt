package com.prinolix.ed.scenes.quiz

// Final quiz: from the start by taps (AdventureProgress.toOpenQuiz, toFinalQuiz: the chapter's stories, the quiz
// chapter passed, the map's "Final test", the carousel's final-quiz page and its scene): the scene display runs it as
// a final quiz scene, its games in a timed final-quiz practice under the countdown (its scene config's timer, 900 s
// while the pulled progress holds none for it). The games are answered on screen, the first one wrong; the answers
// are submitted (the server then holds the final quiz), the end screen shows the score and its message, its continue
// the result by scene, whose play-again leaves the scene. The failed final quiz is not reopened from the map: its
// "Final test" shows open, but home's check (CheckAndRequestLambda) refuses a failed, not passed final quiz.
import com.prinolix.ed.AppStart
import adventure.display.JaltaLorScenario
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import app.quiz.frames.JaltaLorScenePractice
import app.quiz.frames.PracticeViewModel
import app.scene.state2.UnsatisfactoryResult
import com.prinolix.ed.home.AdventureProgress
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import com.prinolix.ed.scenes.quiz.QuizOpen.check
import com.prinolix.ed.scenes.quiz.QuizOpen.shows
import com.prinolix.ed.scenes.quiz.QuizOpen.tap
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinalQuizTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun theFinalQuizIsPlayedUnderItsCountdownToItsEnd() {
        val activity = AdventureProgress.toOpenQuiz()
        val scene = AdventureProgress.toFinalQuiz(activity)
        assertEquals(3, ((scene.sceneState.value as SceneRunning).sceneDisplayScenario as JaltaLorScenario).sceneData.seasonId)
        val practice = scene.currentContentState.value as PracticeViewModel
        assertEquals(900, (practice.items as JaltaLorScenePractice).timer)

        // The countdown over the letter board, checked empty: a wrong answer.
        shows(activity, "h", "Next")
        QuizOpen.waitFor({ AppStart.texts(activity).toString() }) { AppStart.texts(activity).any { Regex("1[45]:\\d\\d").matches(it) } }
        SceneDisplayStart.shot(activity, "scene-final-quiz-game")
        check(activity)
        // Millionaire: the right answer.
        tap(activity, "Hello")
        check(activity)
        // MakeASentence, the words in the wrong order: a wrong answer.
        listOf("you", "meet", "to", "Nice").forEach { tap(activity, it) }
        check(activity)

        // The end screen: the score and the quiz's message; continue shows the result by scene.
        shows(activity, "1/3", "You have not passed the quiz", "Continue")
        SceneDisplayStart.shot(activity, "scene-final-quiz-end")
        val progress = SceneDisplayStart.serverProgress(server, activity)
        assertTrue(progress, Regex("\"final_quizzes\":\\[\\{").containsMatchIn(progress))
        tap(activity, "Continue")
        shows(activity, "Play again")
        SceneDisplayStart.shot(activity, "scene-final-quiz-result")
        tap(activity, "Play again")
        QuizOpen.waitFor({ "the scene closed" }) { scene.sceneState.value is SceneClosed }

        // Back on the map, the failed final quiz's "Final test" shows open; its tap is refused by home's check: the
        // carousel does not open.
        AdventureProgress.toMap(activity)
        val adventure = SceneDisplayStart.component(activity).lazyAdventureService.get()
        QuizOpen.waitFor({ "the failed final quiz: ${adventure.currentSeason()?.jaltaLor?.completionStatus?.value}" }) {
            adventure.currentSeason()?.jaltaLor?.completionStatus?.value is UnsatisfactoryResult }
        AppStart.until({ AppStart.texts(activity).toString() }) { AdventureProgress.stateOf(activity, "Final test") == "Open" }
        SceneDisplayStart.tapAfterTheGuard(activity, "Final test")
        SceneDisplayStart.settle()
        assertFalse(AppStart.texts(activity).toString(), "See result" in AppStart.texts(activity))
        assertTrue(AppStart.texts(activity).toString(), "Arrival · Open" in AppStart.texts(activity))
        assertTrue(AppStart.viewModels(activity.viewModelStore).none { it is SceneScreenViewModel })
    }
}
