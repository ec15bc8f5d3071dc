package com.prinolix.ed.shop

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.di2.AppComponent
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.navigation2.StoreScreenDestination
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// The way to the shop from the start: home as the loading screen goes on, then the shop on the home graph's channel
// as the scenes' store action opens it; taps the way a user does and listens on the app-wide alert queue.
object ShopStart {
    fun home(): MainActivity {
        val activity = AppStart.toLanguages()
        activity.mainViewModel.navigationManager.emit(
            NavigateToDestinationAction(ScreenRoutes.homeScreen, true, popUpTo = ScreenRoutes.languagesScreen.route)
        )
        AppStart.waitFor(activity) { "English" !in it }
        return activity
    }

    fun component(activity: MainActivity) = (activity.application as ApplicationClass).generatedComponent() as AppComponent

    fun open(activity: MainActivity) {
        component(activity).lazySpeaker.get().emit(NavigateToDestinationAction(StoreScreenDestination))
        AppStart.waitFor(activity) { "Trade for energy" in it }
    }

    private fun texts(n: SemanticsNode) =
        n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    /** Taps the clickable node that holds [text] (a button holds its text in a child node). */
    fun tap(activity: MainActivity, text: String) {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).filter { text in texts(it) }
            .firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        node.config[SemanticsActions.OnClick].action?.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Collects what is queued on the app-wide alert queue into [into] until the job is cancelled. */
    fun listen(activity: MainActivity, into: MutableList<Any>): Job = CoroutineScope(Dispatchers.Unconfined).launch {
        activity.foregroundViewModel.appForegroundService.alerts.collect { into += it }
    }

    /** Runs the main looper until [check] passes (the app's network and socket calls run on other threads). */
    fun waitUntil(what: () -> String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what(), check())
    }
}
