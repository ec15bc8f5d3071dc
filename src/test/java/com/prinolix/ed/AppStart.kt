package com.prinolix.ed

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelStore
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

// Starts the program as the launcher does and follows its start to the first-run language choice: the splash signs
// in silently on the replacement server (app.server.url, set before the application is created) and loads the app
// data, then shows the server's languages (or, with a language stored, goes on to loading). Tests go on from there
// through the app's own navigation.
object AppStart {
    /**
     * Starts the replacement server and points the app at it (called before the application is created: its component
     * builds the REST clients then). With [rules], it serves a copy of the data set whose rules.json that edits.
     */
    fun server(rules: ((JSONObject) -> Unit)? = null): ReplacementServer {
        val data = rules?.let { edit ->
            Files.createTempDirectory("server-data").toFile().also { dir ->
                File(System.getProperty("project.root"), "stubs/server/data").copyRecursively(dir)
                val file = File(dir, "rules.json")
                file.writeText(JSONObject(file.readText()).also(edit).toString())
            }.toPath()
        }
        return ReplacementServer.start(0, data).also {
            System.setProperty("app.server.url", it.baseUrl())
            System.setProperty("app.socket.url", it.socketUrl())
        }
    }

    fun toLanguages(): MainActivity = started().also { activity -> waitFor(activity) { "English" in it } }

    /** The program once its splash has gone on (to the language choice, or to loading when a language is stored). */
    fun started(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shown = activity
        until({ "the splash went on" }) { viewModels(activity.viewModelStore).none { it is SplashScreenViewModel } }
        return activity
    }

    /** The view models of every back-stack entry: a nav controller keeps each entry's store in its NavControllerViewModel. */
    fun viewModels(store: ViewModelStore): List<Any> = store.keys().map { store[it]!! }.flatMap { model ->
        if (model.javaClass.name != "androidx.navigation.NavControllerViewModel") listOf(model)
        else model.javaClass.declaredFields.first { Map::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.let { it.get(model) as Map<*, *> }.values.flatMap { viewModels(it as ViewModelStore) }
    }

    /** The semantics nodes composed on the activity's screen. */
    fun nodes(activity: MainActivity): List<SemanticsNode> =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    fun texts(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    /** The texts composed on the activity's screen. */
    fun texts(activity: MainActivity): List<String> = nodes(activity).flatMap { texts(it) }

    /** Lets the app's other threads work for [pause] ms, then runs the main looper [seconds] ahead. */
    fun settle(seconds: Long = 2, pause: Long = 100) {
        Thread.sleep(pause); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); draw()
    }

    /** The activity [started] last; [settle] draws its window. */
    private var shown: MainActivity? = null

    /**
     * Draws the shown window once, as a device's next frame does: Robolectric runs no draw pass, and Compose measures
     * and places a changed page (a lazy list's items among them) inside its view's draw when the root's size stays.
     */
    fun draw() {
        val screen = shown?.window?.decorView ?: return
        if (screen.width > 0 && screen.height > 0) screen.draw(android.graphics.Canvas(frame(screen.width, screen.height)))
    }

    private var frame: android.graphics.Bitmap? = null
    private fun frame(width: Int, height: Int) = frame?.takeIf { it.width == width && it.height == height }
        ?: android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).also { frame = it }

    /** Taps [node] as a user does (its click action or its nearest parent's), then settles [seconds] (0: runs what is due). */
    fun tap(node: SemanticsNode, seconds: Long = 2) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
        if (seconds > 0) settle(seconds) else shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(activity: MainActivity, text: String, seconds: Long = 2) = tap(nodes(activity).first { text in texts(it) }, seconds)

    /** Types [text] into the screen's first text field, as the keyboard does, then settles. */
    fun type(activity: MainActivity, text: String) {
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        settle()
    }

    /** Picks English on the language choice and confirms it (loading's adventure sync starts). */
    fun pickEnglish(activity: MainActivity, seconds: Long = 2) {
        tap(activity, "English", seconds)
        tap(nodes(activity).first { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }, seconds)
    }

    /** Runs the main looper ([step] ahead a turn) until [check] holds (the app's network calls run on other threads). */
    fun until(what: () -> String = { "waited in vain" }, step: Duration = Duration.ZERO, check: () -> Boolean) {
        val deadline = System.nanoTime() + 60_000_000_000
        while (!check() && System.nanoTime() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(step)
            draw()
        }
        assertTrue(what(), check())
    }

    /** Runs the main looper until the screen's texts pass [check]. */
    fun waitFor(activity: MainActivity, check: (List<String>) -> Boolean) = until({ texts(activity).toString() }) { check(texts(activity)) }

    /** Collects what is queued on the app-wide alert queue into [into] until the job is cancelled. */
    fun listen(activity: MainActivity, into: MutableList<Any>): Job = CoroutineScope(Dispatchers.Unconfined).launch {
        activity.foregroundViewModel.appForegroundService.alerts.collect { into += it }
    }

    /** The loading screen's way home: home on the root navigation channel, the language choice popped. */
    fun goHome(activity: MainActivity) = activity.mainViewModel.navigationManager.emit(
        NavigateToDestinationAction(ScreenRoutes.homeScreen, true, popUpTo = ScreenRoutes.languagesScreen.route)
    )

    /** A first start to the language choice, then home without loading. */
    fun toHome(): MainActivity = toLanguages().also { goHome(it) }

    /** A first start through the language choice and the loading screen's adventure sync, on to home (scene 103 stored). */
    fun toLoadedHome(): MainActivity {
        val component = androidx.test.core.app.ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as app.di2.AppComponent
        val activity = toLanguages()
        pickEnglish(activity, 1)
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        until({ "loading went on home" }, Duration.ofMillis(200)) { sync.state.value == app.sync3.IdleState &&
            component.lazyAdventureService.get().findSceneById(103) != null && viewModels(activity.viewModelStore).any { it is com.prinolix.ed.home.HomeScreenViewModel } }
        return activity
    }

    /** Opens [sceneId]'s theory from home as the chapter screen's theory button does, once its first frame shows. */
    fun openTheory(activity: MainActivity, sceneId: Int): com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel {
        val component = androidx.test.core.app.ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as app.di2.AppComponent
        kotlinx.coroutines.runBlocking { app.di2.AppComponent.sceneListLoader(component).fetchSceneContent(sceneId, false).collect {} }
        component.lazySpeaker.get().emit(app.navigation2.NavigateToDestinationAction(app.navigation.action.RouteKey(
            app.navigation2.SceneDisplayDestination, app.navigation2.SceneDisplayArgs(app.navigation2.TheoryByIdRoute(sceneId)), 16)))
        fun scene() = viewModels(activity.viewModelStore).filterIsInstance<com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel>().singleOrNull()
        until({ "the theory's first frame shows" }, Duration.ofMillis(200)) { (scene()?.currentContentState?.value as? app.theory.TheoryPresenter)?.currentFrame?.value != null }
        return scene()!!
    }

    /**
     * A first start the user's way to the adventure map: English, Play, the loading screen's adventure sync, then
     * the birth-year prompt's Continue (the year left as shown); the map's bottom bar shows.
     */
    fun toMap(): MainActivity {
        val activity = toLoadedHome()
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        waitFor(activity) { "$year" in it && "Continue" in it }
        // The prompt is drawn over the map, after it.
        tap(nodes(activity).last { "Continue" in texts(it) })
        waitFor(activity) { "Settings" in it && "Continue" !in it }
        return activity
    }

    /**
     * Taps the bottom-bar control [label] of the adventure map ("Workbook", "Arcade", "Shop", "Profile",
     * "Settings"), which opens its page on the home graph; from [AppStart.toMap], or from the map again after the
     * system back. Home's navigation takes no second request within 1.1 s (of wall time: its delay runs off the
     * main looper) of the last one, so the tap first waits that out.
     */
    fun openFromHome(activity: MainActivity, label: String) {
        waitOutHomeGuard()
        tap(nodes(activity).last { texts(it).any { text -> text == label || text.startsWith("$label ") } })
    }

    /** Draws the activity's window into build/app/target/[name] (a test's look at a screen; not committed). */
    fun screenshot(activity: MainActivity, name: String) {
        val screen = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(bitmap))
        File(System.getProperty("project.root"), "build/app/target/$name").outputStream()
            .use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Waits out home's navigation guard: it takes no second request within 1.1 s (wall time) of the last one. The
     * main looper runs [step] ahead a turn meanwhile, as in [until].
     */
    fun waitOutHomeGuard(step: Duration = Duration.ZERO) {
        val after = System.nanoTime() + 1_200_000_000
        until(step = step) { System.nanoTime() > after }
    }
}
