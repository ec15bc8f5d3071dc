package app.di2

/**
 * The provider behind each numbered binding field of AppComponent (made by
 * ComposeHelpers.createObservable and wrapped in DoubleCheck there): get() builds the binding the
 * number stands for. Numbers whose binding is given by one of the component's typed bindings hand
 * that instance out; any other number is a binding this component does not have, and get() fails
 * as Dagger's generated switch does.
 */
class SwitchingProvider<T>(
    private val component: AppComponent,
    private val id: Int,
) : dagger.internal.Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        // oneSignalNotificationServiceProvider
        22 -> component.lazyOneSignal.get()
        // unityAdsServiceProvider
        27 -> component.lazyUnityAds.get()
        else -> throw AssertionError(id)
    } as T
}
