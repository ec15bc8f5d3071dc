package app.di.viewmodel

import androidx.lifecycle.ViewModel
import app.di2.ComponentBuilder
import app.di2.SavedStateHolder

/**
 * Keeps the activity-retained component (and the saved state it was made with) in the activity's
 * view model store, so it survives configuration changes, as Hilt's
 * ActivityRetainedComponentViewModel does. HiltViewModelFactory's retained branch creates it.
 */
class RetainedComponentViewModel(
    @JvmField val component: ComponentBuilder,
    @JvmField val savedStateHolder: SavedStateHolder,
) : ViewModel()
