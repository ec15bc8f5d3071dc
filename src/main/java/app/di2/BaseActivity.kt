package app.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.component.ProviderHolder
import app.di.viewmodel.HiltViewModelFactory
import app.di.viewmodel.RetainedComponentViewModel

/**
 * Base of MainActivity in place of the class Hilt's Gradle plugin would generate for
 * @AndroidEntryPoint. Its default view model factory builds every view model of the app from the
 * app's component: `by viewModels<...>()` and Compose's viewModel() without a factory get them
 * from here.
 */
abstract class BaseActivity : ComponentActivity() {
    /**
     * The activity-retained component, kept in the activity's view model store (HiltViewModelFactory
     * kind 1) so view models created after a configuration change share it.
     */
    val retainedComponent: ComponentBuilder by lazy {
        ViewModelProvider(this, HiltViewModelFactory(null, 1, this))[RetainedComponentViewModel::class.java].component
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory(null, 0, ProviderHolder(retainedComponent.appComponent, retainedComponent))
}
