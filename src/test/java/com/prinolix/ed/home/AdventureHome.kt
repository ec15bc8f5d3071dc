package com.prinolix.ed.home

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.di2.AppComponent
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The way home with the adventure loaded, shared by the home part's tests: from the start the player picks English and
// goes on, loading's adventure sync fills the database from the server's data set (season 1, chapter 11, scenes
// 101-105), and the loading screen takes the player home.
object AdventureHome {
    fun settle() { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    fun component(activity: MainActivity) = (activity.application as ApplicationClass).generatedComponent() as AppComponent

    fun nodes(activity: MainActivity): List<SemanticsNode> =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    fun toHome(): MainActivity {
        val activity = AppStart.toLanguages()
        fun click(pick: (SemanticsNode) -> Boolean) {
            nodes(activity).first(pick).config[SemanticsActions.OnClick].action?.invoke(); settle()
        }
        click { "English" in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } }
        click { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button }
        val component = component(activity)
        val sync = component.lazyDispatch.get() as app.sync3.SyncCoordinator
        repeat(150) { if (sync.state.value != app.sync3.IdleState || component.lazyAdventureService.get().findSceneById(103) == null) settle() }
        assertTrue("the adventure loaded", component.lazyAdventureService.get().findSceneById(103) != null)
        // The loading screen goes on home by itself once its sync is done.
        until { AppStart.viewModels(activity.viewModelStore).any { it is HomeScreenViewModel } }
        settle()
        return activity
    }

    /** Runs [block] while recording the alerts queued on the app-wide alert queue. */
    fun alertsDuring(activity: MainActivity, block: () -> Unit): List<Any> {
        val alerts = mutableListOf<Any>()
        val listener = CoroutineScope(Dispatchers.Unconfined).launch {
            activity.foregroundViewModel.appForegroundService.alerts.collect { alerts += it }
        }
        block()
        listener.cancel()
        return alerts
    }

    inline fun <reified T> model(activity: MainActivity): T =
        AppStart.viewModels(activity.viewModelStore).filterIsInstance<T>().single()

    /** Settles until [check] holds (the app's network and database calls run on other threads). */
    fun until(check: () -> Boolean) {
        repeat(100) { if (!check()) settle() }
        assertTrue("waited in vain", check())
    }
}
