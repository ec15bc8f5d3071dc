package com.prinolix.ed.scenes.practice

// Media practice bundles (D9): from the start (QuizOpen.home), scene 104's content is fetched and stored; built with a
// video bundle of two of its frames beside its default bundle, the scene's practice keeps the video bundle whole and
// fills the quota of 15 with the default bundle's frames (the data set has no media practice of its own).
import answers.VideoPracticeBundle
import app.di2.AppComponent
import app.mediafile.MediaFileModelDb
import app.quiz.filter.DefaultGenerator
import com.prinolix.ed.scenes.quiz.QuizOpen
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class MediaPracticeBundleTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = com.prinolix.ed.AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun aShortVideoBundleKeepsItsFramesAndDefaultFramesFillTheRest() {
        QuizOpen.home()
        val component = QuizOpen.component
        val practice = runBlocking {
            AppComponent.sceneListLoader(component).fetchSceneContent(104, false).toList()
            val stored = component.lazyThrottle.get().getSceneContentById(104)!!
            val game = stored.practice!!.single()
            val video = game.copy(
                practiceInfo = game.practiceInfo.copy(practiceType = 1, videoData = MediaFileModelDb("video", "video.mp4", 1, 1)),
                practiceFrames = game.practiceFrames.take(2),
            )
            component.createPushDispatcher().loadSceneContent(stored.copy(practice = listOf(game, video)), DefaultGenerator())!!.practice!!
        }
        assertTrue(practice.first() is VideoPracticeBundle)
        assertEquals(listOf(2, 11), practice.map { it.items.size })
    }
}
