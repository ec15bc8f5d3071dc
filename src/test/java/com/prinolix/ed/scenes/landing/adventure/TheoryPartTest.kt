package com.prinolix.ed.scenes.landing.adventure

// Theory part (D4): from the start (language, loading's adventure sync, home) scene 103's theory opens as the chapter
// screen's theory button sends it (SceneDisplayArgs(TheoryByIdRoute) on the home channel); the scene display stays open
// and its view model loads the scene from the server's data set and holds its first word card, "apple"/"Apfel".
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import adventure.display.SceneRunning
import adventure.display.TheoryPartScenario
import app.di2.AppComponent
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.ScreenRoutes
import app.navigation2.TheoryByIdRoute
import app.sylerel.SyleRelViewModel
import app.theory.TheoryPresenter
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer
import java.time.Duration
import kotlinx.coroutines.flow.toList

@RunWith(RobolectricTestRunner::class)
class TheoryPartTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = ReplacementServer.start(0, null)
            System.setProperty("app.server.url", server.baseUrl())
            System.setProperty("app.socket.url", server.socketUrl())
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private fun settle() { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

    private fun nodes(activity: MainActivity): List<SemanticsNode> =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action?.invoke(); settle() }

    @Test
    fun showsTheFirstWordCardOfTheScene() {
        val component = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent
        val activity = AppStart.toLanguages()
        click(nodes(activity).first { "English" in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } })
        click(nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button })
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        repeat(100) { if (sync.state.value != app.sync3.IdleState || component.lazyAdventureService.get().findSceneById(103) == null) settle() }
        activity.mainViewModel.navigationManager.emit(NavigateToDestinationAction(ScreenRoutes.homeScreen, true))
        repeat(5) { settle() }
        // The chapter screen fetches the scene's content (SceneScreenViewModel.sceneUiSource) before its theory button.
        kotlinx.coroutines.runBlocking { AppComponent.sceneListLoader(component).fetchSceneContent(103, false).toList() }
        component.lazySpeaker.get().emit(
            NavigateToDestinationAction(RouteKey(SceneDisplayDestination, SceneDisplayArgs(TheoryByIdRoute(103)), 16))
        )
        // The scene's content loads on other threads: settle until the scene display runs it (or gives up).
        repeat(60) {
            val running = AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>()
                .singleOrNull()?.sceneState?.value is SceneRunning
            if (!running) settle()
        }

        val scene = AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>().single()
        val scenario = (scene.sceneState.value as SceneRunning).sceneDisplayScenario as TheoryPartScenario
        assertEquals(103, scenario.sceneData.sceneId)
        val card = ((scene.currentContentState.value as TheoryPresenter).currentFrame.value as SyleRelViewModel).frameData
        assertEquals("apple", card.originalWord)
        assertEquals("Apfel", card.translatedWord)
    }
}
