package com.prinolix.ed.shop

import app.di2.AppComponent
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity

// The way to the shop from the start: the map the user's way (AppStart.toMap), then a tap on home's bottom-bar
// "Shop"; taps the way a user does and listens on the app-wide alert queue.
object ShopStart {
    fun home(): MainActivity = AppStart.toMap()

    fun component(activity: MainActivity) = (activity.application as ApplicationClass).generatedComponent() as AppComponent

    fun open(activity: MainActivity) {
        AppStart.openFromHome(activity, "Shop")
        AppStart.waitFor(activity) { "Trade for energy" in it }
    }

}
