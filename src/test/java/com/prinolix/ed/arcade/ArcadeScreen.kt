package com.prinolix.ed.arcade

import app.di2.AppComponent
import app.navigation.action.RouteKey
import app.navigation2.ArcadeScreenArgs
import app.navigation2.ArcadeScreenDestination
import app.navigation2.Destination
import app.navigation2.NavigateToDestinationAction
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity

// The arcade screen on the home graph, opened as the developer arcade launchers open it (ArcadeScreenArgs on the home
// channel); its frame loads the game from the server's /api/arcade-games.
object ArcadeScreen {
    /**
     * From the start the user's way to the adventure map, then, once [ready] holds, its bottom bar's Arcade control
     * (the arcade's Find Words).
     */
    fun openFromMap(ready: (AppComponent) -> Boolean): MainActivity {
        val activity = AppStart.toMap()
        val component = (activity.application as ApplicationClass).generatedComponent() as AppComponent
        AppStart.waitFor(activity) { ready(component) }
        AppStart.openFromHome(activity, "Arcade")
        return activity
    }

    /** The map, then, once [ready] holds, the arcade screen with [openType] on the home channel. */
    fun open(openType: Destination, ready: (AppComponent) -> Boolean): MainActivity {
        val activity = AppStart.toMap()
        val component = (activity.application as ApplicationClass).generatedComponent() as AppComponent
        AppStart.waitFor(activity) { ready(component) }
        // Home's navigation takes no second request within 1.1 s of the last one.
        AppStart.waitOutHomeGuard()
        component.lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(ArcadeScreenDestination, ArcadeScreenArgs(openType), 0)))
        return activity
    }
}
