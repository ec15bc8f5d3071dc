package app.context

import android.content.Context
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Returns the app's root component from the application context, whose Application
 * (app.di2.BaseApplication) holds it.
 */
object AnimationSpecs {
    @JvmStatic
    fun fromContext(context: Context): Any = (context as GeneratedComponentManager<*>).generatedComponent()
}
