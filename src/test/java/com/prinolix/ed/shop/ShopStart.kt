package com.prinolix.ed.shop

import app.di2.AppComponent
import app.navigation2.NavigateToDestinationAction
import app.navigation2.StoreScreenDestination
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity

// The way to the shop from the start: home as the loading screen goes on, then the shop on the home graph's channel
// as the scenes' store action opens it; taps the way a user does and listens on the app-wide alert queue.
object ShopStart {
    // Home's bottom bar (branch s8-home) is not merged: merged, the pages its controls opened got no height under
    // home's toolbar (their lazy lists composed nothing), so the page is reached as before.
    fun home(): MainActivity {
        val activity = AppStart.toHome()
        AppStart.waitFor(activity) { "English" !in it }
        return activity
    }

    fun component(activity: MainActivity) = (activity.application as ApplicationClass).generatedComponent() as AppComponent

    fun open(activity: MainActivity) {
        component(activity).lazySpeaker.get().emit(NavigateToDestinationAction(StoreScreenDestination))
        AppStart.waitFor(activity) { "Trade for energy" in it }
    }

}
