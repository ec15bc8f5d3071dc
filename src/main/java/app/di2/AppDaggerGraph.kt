package app.di2

import com.prinolix.ed.ApplicationClass

/**
 * What the app's root component (AppComponent) offers to the Android classes it serves, in place
 * of the interfaces Hilt's processor generates from @HiltAndroidApp: the injector of
 * ApplicationClass's @Inject fields. BaseApplication calls it from onCreate.
 */
interface AppDaggerGraph {
    fun injectApplicationClass(applicationClass: ApplicationClass)
}
