package app.di2

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import app.sampling.NetworkState
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.prinolix.ed.ApplicationClass
import util.NetworkStatusProvider

/**
 * Base of ApplicationClass in place of the class Hilt's Gradle plugin would generate for
 * @HiltAndroidApp. It owns the app's root component, built once on first use, and injects
 * ApplicationClass's @Inject fields in onCreate before the subclass body runs. Code that holds
 * only a Context reaches the component through the application context, which is a
 * GeneratedComponentManagerHolder (see app.context.AnimationSpecs).
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager { AppComponent.create(this) }

    // Set once the fields are injected, so a second onCreate call does not inject again.
    private var injected = false

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppDaggerGraph).injectApplicationClass(this as ApplicationClass)
        }
        super.onCreate()
        watchNetwork()
    }

    // The connectivity the app reads (NetworkState.isNetworkConnected, NetworkStatusProvider) follows the
    // default network from the start.
    private fun watchNetwork() {
        val manager = getSystemService(ConnectivityManager::class.java) ?: return
        NetworkStatusProvider.connectivityManager = manager
        setConnected(manager.activeNetworkInfo?.isConnected == true)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = setConnected(true)
            override fun onLost(network: Network) = setConnected(false)
        })
    }

    private fun setConnected(connected: Boolean) =
        NetworkState.connectedDelegate.setValue(NetworkState.INSTANCE, NetworkState.properties[0], connected)
}
