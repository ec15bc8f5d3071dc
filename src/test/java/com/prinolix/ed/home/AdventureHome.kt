package com.prinolix.ed.home

import app.di2.AppComponent
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.MainActivity
import java.time.Duration

// The way home with the adventure loaded, shared by the home part's tests: from the start the player picks English and
// goes on, loading's adventure sync fills the database from the server's data set (season 1, chapter 11, scenes
// 101-105), and the loading screen takes the player home.
object AdventureHome {
    fun settle() = AppStart.settle(1)

    fun component(activity: MainActivity) = (activity.application as ApplicationClass).generatedComponent() as AppComponent

    fun toHome(): MainActivity = AppStart.toLoadedHome().also { settle() }

    /** Runs [block] while recording the alerts queued on the app-wide alert queue. */
    fun alertsDuring(activity: MainActivity, block: () -> Unit): List<Any> =
        mutableListOf<Any>().also { val listener = AppStart.listen(activity, it); block(); listener.cancel() }

    inline fun <reified T> model(activity: MainActivity): T =
        AppStart.viewModels(activity.viewModelStore).filterIsInstance<T>().single()

    /** Settles until [check] holds (the app's network and database calls run on other threads). */
    fun until(check: () -> Boolean) = AppStart.until(step = Duration.ofSeconds(1), check = check)
}
