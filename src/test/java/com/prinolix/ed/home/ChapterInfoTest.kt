package com.prinolix.ed.home

// Chapter info page: from home with the adventure loaded, a chapter's info button on the map (HomeActionHandler
// kind 1) opens chapter_info_screen_destionation for chapter 11, whose page shows the chapter's title and its brief
// from the server's data set.
import app.home.tasks.HomeActionHandler
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureHome.model
import com.prinolix.ed.home.background.adventure.scroll.chapter.ChapterInfoViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ChapterInfoTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun showsTheChapterTitleAndBrief() {
        val activity = AdventureHome.toHome()
        HomeActionHandler(model<HomeScreenViewModel>(activity), 1).invoke(11)
        AdventureHome.settle()

        assertEquals(11, model<ChapterInfoViewModel>(activity).selectedChapter.value?.chapterId)
        AppStart.waitFor(activity) { "First steps" in it && "Greet people and introduce yourself" in it }
    }
}
