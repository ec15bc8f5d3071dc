package com.prinolix.ed.home

import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureProgress.stateOf
import com.prinolix.ed.home.AdventureProgress.storedQuiz
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
     * The quiz chapter by taps, from the start: the stories of "First steps" played from the map open its "Quiz";
     * its tap opens the carousel's quiz page, whose "Start" fetches the chapter's first scene not yet done (105) and
     * plays it as a quiz (QuizById): its welcome, then its three games answered right (the letter board spelt after the
     * letter its mission shows). The one-scene chapter is passed on this first play: stored passed, and the map shows
     * the Quiz passed and the season's Final test open (ProgressUpdateHandler kind 2).
     */
    @Test
    fun aNewUserPassesTheQuizChapterOnItsFirstPlay() {
        val activity = AdventureProgress.toOpenQuiz()
        assertEquals("Passed", stateOf(activity, "First steps"))
        AdventureProgress.playQuiz(activity) { SceneDisplayStart.shot(activity, "progress-$it") }
        AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { stateOf(activity, "Final test") == "Open" }
        assertEquals("Passed", stateOf(activity, "Quiz"))
        SceneDisplayStart.shot(activity, "progress-quiz-map")
        val stored = storedQuiz(activity)!!
        assertTrue(stored.isPassed)
        assertEquals(listOf(true, true, true), stored.completedScenes.single().completedGames.map { it.correct })
    }
}
