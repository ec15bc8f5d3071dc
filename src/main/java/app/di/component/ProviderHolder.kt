package app.di.component

import androidx.lifecycle.SavedStateHandle
import app.di.viewmodel.CloseableHolder
import app.di2.AppComponent
import app.di2.ComponentBuilder

/**
 * Builder of view-model components that HiltViewModelFactory (kind 0) is given: it carries the app
 * component and the activity-retained component, and the factory sets the SavedStateHandle and
 * the lifetime holder of the view model being created before it builds the component.
 */
class ProviderHolder(
    @JvmField val appComponent: AppComponent,
    @JvmField val builder: ComponentBuilder,
) {
    @JvmField
    var savedStateHandle: SavedStateHandle? = null

    @JvmField
    var holder: CloseableHolder? = null
}
