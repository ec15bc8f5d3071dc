package com.prinolix.ed.scenes.landing.adventure

import adventure.display.SceneRunning
import app.di2.AppComponent
import app.frame.DialogueFrame
import app.player.SpeakingDialogueViewModel
import dialogue.DialogueViewModel
import dialogue3.DialogueFrameViewModel
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import stubs.server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL

// The scene tests' steps on the scene display: opened from the map by taps (fromMap), its frames read, shown texts
// waited for and tapped; the scene's content loads on other threads, so it settles until the scene display runs it.
object SceneDisplayStart {
    fun settle() = AppStart.settle(pause = 300)

    /** Settles until [done] holds (or gives up after about a minute of tries). */
    fun settleUntil(done: () -> Boolean) = repeat(60) { if (!done()) settle() }

    fun scene(activity: MainActivity): SceneDisplayViewModel? =
        AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>().singleOrNull()

    fun component(activity: MainActivity) = (activity.application as com.prinolix.ed.ApplicationClass).generatedComponent() as AppComponent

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

    /** Waits out home's 1.1 s (wall time) navigation guard, then taps [text]. */
    fun tapAfterTheGuard(activity: MainActivity, text: String) {
        AppStart.waitOutHomeGuard()
        AppStart.tap(activity, text)
    }

    /**
     * From the start the user's way (AppStart.toMap: English, Play, loading, the birth-year prompt answered): on the map
     * [chapter]'s page (null: the map itself), its scene [scene] (the English-content notice accepted with its right button), then the scene
     * carousel page's [control] ("Story", "Theory", "Practice"), once the socket has brought the energy the gate reads.
     */
    fun fromMap(chapter: String?, scene: String, control: String): MainActivity =
        AppStart.toMap().also { openFromMap(it, chapter, scene, control) }

    /** [fromMap]'s taps, on the map that [activity] shows. */
    fun openFromMap(activity: MainActivity, chapter: String?, scene: String, control: String) {
        if (chapter != null) tapAfterTheGuard(activity, chapter)
        AppStart.waitFor(activity) { scene in it }
        tapAfterTheGuard(activity, scene)
        if (activity.foregroundViewModel.currentAction.value != null)
            AppStart.tap(AppStart.nodes(activity).last { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Button })
        AppStart.waitFor(activity) { control in it }
        val energy = component(activity).lazyEnergy.get() as com.prinolix.ed.domain.internal.energy.EnergyController
        AppStart.until({ "the energy came" }) { energy.energy.value > 0 }
        tapAfterTheGuard(activity, control)
        settleUntil { scene(activity)?.sceneState?.value is SceneRunning }
    }

    /** The system back until the map shows (from a page the scene display left, e.g. the carousel). */
    fun toMapAgain(activity: MainActivity) = repeat(3) {
        if ("Settings" !in AppStart.texts(activity)) { activity.onBackPressedDispatcher.onBackPressed(); settle() }
    }
}
