package com.prinolix.ed.home

// The adventure map, a chapter's page, the scene carousel and its open-scene gate, by taps from the start:
// on the map the chapter "First steps" opens its page (title, brief, its scenes); its scene "Greetings" (103) asks the
// player to accept the English-only content first (the alert host's right button accepts) and then opens the scene
// carousel on that scene's page (a page per scene and quiz chapter of the chapter); Next turns to the next scene's
// page (104, which holds a practice: 103's has no games, and an empty practice ends at once), whose practice control,
// with energy in the tank, loads the scene's content and opens the scene display on its practice.
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import app.scene.state3.SceneModeState
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.domain.internal.energy.EnergyController
import com.prinolix.ed.home.AdventureHome.model
import com.prinolix.ed.home.background.adventure.scroll.chapter.ChapterInfoViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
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
class SceneCarouselTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    // Home's navigation takes no second request within 1.1 s (wall time) of the last one. The control is the last
    // node showing the text (scene 104's page is titled "Practice" above its Practice control).
    private fun tapAfterTheGuard(activity: MainActivity, text: String) {
        AppStart.waitOutHomeGuard()
        AppStart.tap(AppStart.nodes(activity).last { text in AppStart.texts(it) })
    }

    @Test
    fun opensAChapterItsSceneAndThePracticeByTaps() {
        val activity = AppStart.toMap()

        tapAfterTheGuard(activity, "First steps")
        AppStart.waitFor(activity) { "Greet people and introduce yourself" in it && "Hello!" in it && "Greetings" in it }
        assertEquals(11, model<ChapterInfoViewModel>(activity).selectedChapter.value?.chapterId)
        AppStart.screenshot(activity, "home-chapter.png")

        tapAfterTheGuard(activity, "Greetings")
        AppStart.screenshot(activity, "home-english-notice.png")
        // The English-content notice, drawn over the page: its right button accepts.
        AppStart.tap(AppStart.nodes(activity).last { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button })
        AppStart.until({ "the carousel opened" }) { AppStart.viewModels(activity.viewModelStore).any { it is SceneScreenViewModel } }
        val screen = model<SceneScreenViewModel>(activity)
        assertEquals(listOf(102, 103, 104, 105), screen.items.map { it.step })
        assertEquals(103, (screen.items[screen.selectedIndex.value] as SceneModeState).step)
        AppStart.waitFor(activity) { "Greetings" in it && "Practice" in it && "Story" in it && "Theory" in it }
        AppStart.screenshot(activity, "home-carousel.png")

        // The gate reads the socket's energy: its first update (the data set's full tank) is waited for.
        val energy = AdventureHome.component(activity).lazyEnergy.get() as EnergyController
        AdventureHome.until { energy.energy.value > 0 }
        AppStart.tap(activity, "Next")
        AppStart.until({ "the carousel turned to scene 104" }) { (screen.items[screen.selectedIndex.value] as SceneModeState).step == 104 }
        tapAfterTheGuard(activity, "Practice")
        AppStart.until({ "the scene display opened" }) { AppStart.viewModels(activity.viewModelStore).any { it is SceneDisplayViewModel } }
        AppStart.settle()
        AppStart.screenshot(activity, "home-scene.png")
    }
}
