package com.prinolix.ed.arcade

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.di2.AppComponent
import app.navigation.action.RouteKey
import app.navigation2.ArcadeScreenArgs
import app.navigation2.ArcadeScreenDestination
import app.navigation2.Destination
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import org.robolectric.Shadows.shadowOf

// The arcade screen on the home graph, opened as the developer arcade launchers open it (ArcadeScreenArgs on the home
// channel); its frame loads the game from the server's /api/arcade-games.
object ArcadeScreen {
    /** Home, then, once [ready] holds, the arcade screen with [openType] on the home channel. */
    fun open(openType: Destination, ready: (AppComponent) -> Boolean): MainActivity {
        val activity = AppStart.toLanguages()
        activity.mainViewModel.navigationManager.emit(
            NavigateToDestinationAction(ScreenRoutes.homeScreen, true, popUpTo = ScreenRoutes.languagesScreen.route)
        )
        AppStart.waitFor(activity) { "English" !in it }
        val component = (activity.application as ApplicationClass).generatedComponent() as AppComponent
        AppStart.waitFor(activity) { ready(component) }
        component.lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(ArcadeScreenDestination, ArcadeScreenArgs(openType), 0)))
        return activity
    }

    fun nodes(activity: MainActivity): List<SemanticsNode> =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    fun text(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().joinToString { it.text }

    /** Taps a node the way a user does: the click action of the node or of the nearest parent that has one. */
    fun tap(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && SemanticsActions.OnClick !in clickable.config) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action?.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(activity: MainActivity, text: String) = tap(nodes(activity).first { text(it) == text })
}
