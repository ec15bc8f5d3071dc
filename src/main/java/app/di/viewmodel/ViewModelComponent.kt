package app.di.viewmodel

/**
 * Entry point of the view-model component (app.di2.ViewModelComponentBuilder): HiltViewModelFactory
 * asks for it by this type to reach the component's view model providers.
 */
interface ViewModelComponent
