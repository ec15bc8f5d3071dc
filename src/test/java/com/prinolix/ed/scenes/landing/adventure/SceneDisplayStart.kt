package com.prinolix.ed.scenes.landing.adventure

import adventure.display.SceneRunning
import app.di2.AppComponent
import app.frame.DialogueFrame
import app.player.SpeakingDialogueViewModel
import dialogue.DialogueViewModel
import dialogue3.DialogueFrameViewModel
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.RouteType
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.ScreenRoutes
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import kotlinx.coroutines.flow.toList
import stubs.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL

// Opens a scene display from the start as home's chapter screen does: the language choice, loading's adventure sync,
// home, the scene's content fetched (SceneScreenViewModel.sceneUiSource), then SceneDisplayArgs(route) on the home
// channel; the scene's content loads on other threads, so it settles until the scene display runs the scene.
object SceneDisplayStart {
    fun settle() = AppStart.settle(pause = 300)

    /** Settles until [done] holds (or gives up after about a minute of tries). */
    fun settleUntil(done: () -> Boolean) = repeat(60) { if (!done()) settle() }

    fun scene(activity: MainActivity): SceneDisplayViewModel? =
        AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>().singleOrNull()

    fun component(activity: MainActivity) = (activity.application as com.prinolix.ed.ApplicationClass).generatedComponent() as AppComponent

    fun open(route: RouteType, sceneId: Int, routeKey: Int): MainActivity {
        val activity = AppStart.toLanguages()
        val component = component(activity)
        AppStart.pickEnglish(activity)
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        repeat(100) { if (sync.state.value != app.sync3.IdleState || component.lazyAdventureService.get().findSceneById(sceneId) == null) settle() }
        activity.mainViewModel.navigationManager.emit(NavigateToDestinationAction(ScreenRoutes.homeScreen, true))
        repeat(5) { settle() }
        kotlinx.coroutines.runBlocking { AppComponent.sceneListLoader(component).fetchSceneContent(sceneId, false).toList() }
        component.lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(SceneDisplayDestination, SceneDisplayArgs(route), routeKey)))
        settleUntil { scene(activity)?.sceneState?.value is SceneRunning }
        return activity
    }

    /** The frame a dialogue shows. */
    fun frame(dialogue: DialogueViewModel) = (dialogue.uiState.value as DialogueFrame).viewModel

    /** A user's two taps on the frame a dialogue shows: the first shows the full text, the second closes the frame. */
    fun tapThrough(dialogue: DialogueViewModel) {
        when (val frame = frame(dialogue)) {
            is SpeakingDialogueViewModel -> { frame.onTextTapped(); frame.onTextTapped() }
            is DialogueFrameViewModel -> { frame.onDialogueTapped(); frame.onDialogueTapped() }
        }
        settle()
    }

    /** The progress the server keeps for the player (GET api/progress/v3 with the app's access token). */
    fun serverProgress(server: ReplacementServer, activity: MainActivity): String {
        val c = URL(server.baseUrl() + "api/progress/v3/").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + component(activity).authTokenHolder.get().getAccessToken())
        return c.inputStream.bufferedReader().readText()
    }

    /** Waits until the scene display shows [text] (the app's other threads work meanwhile). */
    fun shows(activity: MainActivity, text: String) = AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { text in AppStart.texts(activity) }

    /** A user's tap on what the screen shows as [text], once it shows. */
    fun tap(activity: MainActivity, text: String) { shows(activity, text); AppStart.tap(activity, text) }

    /** Draws the window into build/app/target/[name].png (under @GraphicsMode(NATIVE)), to look at once. */
    fun shot(activity: MainActivity, name: String) {
        val screen = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(bitmap))
        java.io.File(System.getProperty("project.root"), "build/app/target/$name.png").outputStream()
            .use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Answers home's first-run birth-year prompt (drawn over the scene) as an adult would: 13 years back, Continue. */
    fun answerBirthYear(activity: MainActivity) {
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        shows(activity, "$year")
        repeat(13) { AppStart.tap(AppStart.nodes(activity).first { "-" in AppStart.texts(it) }, 0) }
        shows(activity, "${year - 13}")
        AppStart.tap(AppStart.nodes(activity).last { "Continue" in AppStart.texts(it) })
    }

    /** Taps the frame that shows [text] until it has gone on (a line's first tap may show its whole text). */
    fun tapAway(activity: MainActivity, text: String) {
        shows(activity, text)
        repeat(4) { if (text in AppStart.texts(activity)) AppStart.tap(activity, text) }
        org.junit.Assert.assertFalse(text, text in AppStart.texts(activity))
    }

    /** Opens the scene display again on [route] as home does (once home's 1.1 s navigation guard has passed). */
    fun reopen(activity: MainActivity, route: RouteType, routeKey: Int) {
        Thread.sleep(1200)
        component(activity).lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(SceneDisplayDestination, SceneDisplayArgs(route), routeKey)))
        settleUntil { scene(activity)?.sceneState?.value is SceneRunning }
    }

    /** Waits out home's 1.1 s (wall time) navigation guard, then taps [text]. */
    fun tapAfterTheGuard(activity: MainActivity, text: String) {
        AppStart.waitOutHomeGuard()
        AppStart.tap(activity, text)
    }

    /**
     * From the start the user's way (AppStart.toMap: English, Play, loading, the birth-year prompt answered): on the map
     * [chapter]'s page, its scene [scene] (the English-content notice accepted with its right button), then the scene
     * carousel page's [control] ("Story", "Theory", "Practice"), once the socket has brought the energy the gate reads.
     */
    fun fromMap(chapter: String, scene: String, control: String): MainActivity {
        val activity = AppStart.toMap()
        tapAfterTheGuard(activity, chapter)
        AppStart.waitFor(activity) { scene in it }
        tapAfterTheGuard(activity, scene)
        if (activity.foregroundViewModel.currentAction.value != null)
            AppStart.tap(AppStart.nodes(activity).last { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Button })
        AppStart.waitFor(activity) { control in it }
        val energy = component(activity).lazyEnergy.get() as com.prinolix.ed.domain.internal.energy.EnergyController
        AppStart.until({ "the energy came" }) { energy.energy.value > 0 }
        tapAfterTheGuard(activity, control)
        settleUntil { scene(activity)?.sceneState?.value is SceneRunning }
        return activity
    }
}
