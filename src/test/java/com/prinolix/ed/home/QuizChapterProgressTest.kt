package com.prinolix.ed.home

import app.navigation2.QuizById
import app.quiz.frames.PracticeViewModel
import app.scene.state2.CompletedQuizState
import app.scene.state2.InProgress
import adventure.display.SceneClosed
import com.prinolix.ed.scenes.quiz.QuizOpen
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureProgress.playStory
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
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
class QuizChapterProgressTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    /**
     * The quiz chapter (D6): the stories of the chapter's three scenes played from the map pass them, and the map's
     * "Quiz" chapter, locked till then, opens; its tap opens the carousel's quiz page. Its quiz is then played as home
     * sends it (SceneDisplayArgs(QuizById(105))): the page's Start sends IntroById with the chapter's id (12), which
     * names no introduction scene, and its "Quiz" button replays only a completed quiz. The finished quiz is stored
     * and reaches the map's tree (ProgressUpdateHandler kind 2): its scene completed, the chapter in progress (a first
     * attempt is stored as not passed).
     */
    @Test
    fun theQuizChapterOpensOnceTheChaptersScenesArePassed() {
        val activity = AppStart.toMap()
        val adventure = SceneDisplayStart.component(activity).lazyAdventureService.get()
        AppStart.until({ "the energy came" }) { (SceneDisplayStart.component(activity).lazyEnergy.get() as com.prinolix.ed.domain.internal.energy.EnergyController).energy.value > 0 }
        val texts = { AppStart.texts(activity) }
        assertEquals("Locked", texts()[texts().indexOf("Quiz") + 1])
        playStory(activity, "Hello!", "Hello! I'm Lumi.", "?Goodbye!", "Oh... goodbye then.")
        playStory(activity, "Greetings", "Let's learn some greetings.")
        playStory(activity, "Practice", "Time to practise!")
        AppStart.until({ texts().toString() }) { texts().getOrNull(texts().indexOf("Quiz") + 1) == "Open" }
        assertEquals("Passed", texts()[texts().indexOf("First steps") + 1])
        SceneDisplayStart.shot(activity, "progress-quiz-open")

        SceneDisplayStart.tapAfterTheGuard(activity, "Quiz")
        AppStart.waitFor(activity) { "Start" in it }
        assertEquals("Open", texts()[texts().indexOf("Quiz") + 1])
        SceneDisplayStart.shot(activity, "progress-quiz-page")

        // Home sends the quiz (no control of the page opens its first play, above).
        AdventureProgress.online(activity)
        AppStart.waitOutHomeGuard()
        val scene = QuizOpen.open(activity, 105, QuizById(105))
        QuizOpen.waitFor({ "the quiz's games are on" }) { scene.currentContentState.value is PracticeViewModel }
        AdventureProgress.answerQuiz(activity)
        QuizOpen.waitFor({ "the quiz went on" }) { scene.sceneState.value is SceneClosed }
        val quizChapter = adventure.findQuizById(12)!!
        AppStart.until({ "the quiz reached the map: ${quizChapter.chapterCompletionStatus.value}" }) {
            adventure.findQuizById(12)!!.scenes.single().sceneCompletion.value is CompletedQuizState }
        assertEquals(InProgress(false), adventure.findQuizById(12)!!.chapterCompletionStatus.value)
    }
}
