package com.prinolix.ed.scenes.quiz

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.RouteType
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.ScreenRoutes
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.flow.toList
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

// The quiz jobs' way in: from the start (language, loading's adventure sync, home) a scene opens on the home channel
// as home's scene buttons send it (SceneDisplayArgs(open type)), once its content has been fetched as the chapter
// screen does; then the scene display's view model.
object QuizOpen {
    val component get() = ApplicationProvider.getApplicationContext<ApplicationClass>().generatedComponent() as AppComponent

    /** Runs the main looper 200 ms a turn until [done] holds (the app's network and database calls run on other threads). */
    fun waitFor(what: () -> String, done: () -> Boolean) = AppStart.until(what, Duration.ofMillis(200), done)

    /** Picks English on the language choice and confirms: loading syncs the adventure and goes on to home. */
    fun home(): MainActivity {
        val activity = AppStart.toLanguages()
        AppStart.pickEnglish(activity)
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        waitFor({ "the adventure loaded: ${sync.state.value} ${component.lazyAdventureService.get().flattenScenes().map { it.contentId }}" }) { sync.state.value == app.sync3.IdleState && component.lazyAdventureService.get().findSceneById(105) != null }
        activity.mainViewModel.navigationManager.emit(NavigateToDestinationAction(ScreenRoutes.homeScreen, true))
        AppStart.settle()
        // The practice checks answers only on a network with internet (Robolectric's default network has none).
        val connectivity = ApplicationProvider.getApplicationContext<ApplicationClass>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        return activity
    }

    fun open(activity: MainActivity, sceneId: Int, openType: RouteType): SceneDisplayViewModel {
        kotlinx.coroutines.runBlocking { AppComponent.sceneListLoader(component).fetchSceneContent(sceneId, false).toList() }
        component.lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(SceneDisplayDestination, SceneDisplayArgs(openType), 16)))
        waitFor({ "the scene display opened" }) { AppStart.viewModels(activity.viewModelStore).any { it is SceneDisplayViewModel } }
        return AppStart.viewModels(activity.viewModelStore).filterIsInstance<SceneDisplayViewModel>().single()
    }

    /** Presses each game's check button (the header's clicks) until the practice's games are all answered. */
    fun answerEveryGame(practice: app.quiz.frames.PracticeViewModel) {
        waitFor({ "every game answered: ${practice.state.value} ${practice.currentBundleViewModel?.frames?.map { it.id }}" }) {
            val bundle = practice.currentBundleViewModel!!
            if (bundle.frames.isNotEmpty() && bundle.headerState.isEnabled.value) {
                bundle.headerState.clicks.tryEmit(Unit)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
            }
            bundle.frames.isEmpty()
        }
    }

    /** Taps the last enabled control showing [text] once the screen shows it (the offered words lie below their places). */
    fun tap(activity: MainActivity, text: String) {
        waitFor({ AppStart.texts(activity).toString() }) { text in AppStart.texts(activity) }
        AppStart.tap(AppStart.nodes(activity).filter { text in AppStart.texts(it) }
            .map { node -> generateSequence(node) { it.parent }.first { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config } }
            .last { androidx.compose.ui.semantics.SemanticsProperties.Disabled !in it.config })
    }

    /** Taps a game's check button, "Next" in a quiz (it takes one tap in 1.5 s). */
    fun check(activity: MainActivity) { Thread.sleep(1600); tap(activity, "Next") }

    /** Waits until the screen shows every one of [texts]. */
    fun shows(activity: MainActivity, vararg texts: String) = waitFor({ AppStart.texts(activity).toString() }) { AppStart.texts(activity).containsAll(texts.toList()) }
}
