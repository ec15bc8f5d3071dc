// Stand-in for the Rive renderer (app.rive:rive-android), which no registry serves here.
// The startup initializer that loads Rive's native renderer; the stand-in has nothing to load.
package app.rive.runtime.kotlin

import android.content.Context
import androidx.startup.Initializer

class RiveInitializer : Initializer<Unit> {
    override fun create(context: Context) = Unit

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
