package com.prinolix.ed.home

import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureProgress.stateOf
import com.prinolix.ed.home.AdventureProgress.storedQuiz
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuizChapterFailedTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    /** The quiz chapter's first play by taps (QuizChapterProgressTest's way) with two of its three games wrong (the
     *  letter board left empty, "Goodbye"): stored not passed, the map's Quiz stays open and the Final test locked. */
    @Test
    fun aQuizAnsweredWrongIsNotPassed() {
        val activity = AdventureProgress.toOpenQuiz()
        AdventureProgress.playQuiz(activity, spell = false, choice = "Goodbye")
        AppStart.until({ "the quiz was stored" }, java.time.Duration.ofMillis(200)) { storedQuiz(activity) != null }
        assertFalse(storedQuiz(activity)!!.isPassed)
        assertEquals(listOf(false, false, true), storedQuiz(activity)!!.completedScenes.single().completedGames.map { it.correct })
        AppStart.waitFor(activity) { "Final test" in it }
        assertEquals("Open", stateOf(activity, "Quiz"))
        assertEquals("Locked", stateOf(activity, "Final test"))
    }
}
