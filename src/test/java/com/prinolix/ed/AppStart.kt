package com.prinolix.ed

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelStore
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer
import java.io.File
import java.nio.file.Files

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
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModels(activity.viewModelStore).any { it is SplashScreenViewModel } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("the splash went on", viewModels(activity.viewModelStore).none { it is SplashScreenViewModel })
        return activity
    }

    /** The view models of every back-stack entry: a nav controller keeps each entry's store in its NavControllerViewModel. */
    fun viewModels(store: ViewModelStore): List<Any> = store.keys().map { store[it]!! }.flatMap { model ->
        if (model.javaClass.name != "androidx.navigation.NavControllerViewModel") listOf(model)
        else model.javaClass.declaredFields.first { Map::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.let { it.get(model) as Map<*, *> }.values.flatMap { viewModels(it as ViewModelStore) }
    }

    /** The texts composed on the activity's screen. */
    fun texts(activity: MainActivity): List<String> {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.map { it.text }
    }

    /** Runs the main looper until the screen's texts pass [check] (the app's network calls run on other threads). */
    fun waitFor(activity: MainActivity, check: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check(texts(activity)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(texts(activity).toString(), check(texts(activity)))
    }

    /** A first start through the language choice and the loading screen's adventure sync, on to home (scene 103 stored). */
    fun toLoadedHome(): MainActivity {
        val component = androidx.test.core.app.ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as app.di2.AppComponent
        val activity = toLanguages()
        fun click(pick: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean) {
            val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first(pick)
                .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action?.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        click { node -> "English" in node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
        click { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Button }
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        val deadline = System.currentTimeMillis() + 30_000
        while ((sync.state.value != app.sync3.IdleState || component.lazyAdventureService.get().findSceneById(103) == null ||
                viewModels(activity.viewModelStore).none { it is com.prinolix.ed.home.HomeScreenViewModel }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        }
        assertTrue("loading went on home", viewModels(activity.viewModelStore).any { it is com.prinolix.ed.home.HomeScreenViewModel })
        return activity
    }

    /** Opens [sceneId]'s theory from home as the chapter screen's theory button does, once its first frame shows. */
    fun openTheory(activity: MainActivity, sceneId: Int): com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel {
        val component = androidx.test.core.app.ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as app.di2.AppComponent
        kotlinx.coroutines.runBlocking { app.di2.AppComponent.sceneListLoader(component).fetchSceneContent(sceneId, false).collect {} }
        component.lazySpeaker.get().emit(app.navigation2.NavigateToDestinationAction(app.navigation.action.RouteKey(
            app.navigation2.SceneDisplayDestination, app.navigation2.SceneDisplayArgs(app.navigation2.TheoryByIdRoute(sceneId)), 16)))
        fun scene() = viewModels(activity.viewModelStore).filterIsInstance<com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel>().singleOrNull()
        val deadline = System.currentTimeMillis() + 30_000
        while ((scene()?.currentContentState?.value as? app.theory.TheoryPresenter)?.currentFrame?.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        }
        return scene()!!
    }
}
