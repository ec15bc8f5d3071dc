package app.di2

import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * The activity-retained component: made by HiltViewModelFactory's retained branch from the app
 * component and kept in a retained view model, so it lives as long as the activity's view models.
 * The view-model components are built from it and the app component.
 */
class ComponentBuilder(@JvmField val appComponent: AppComponent) : ActivityRetainedComponent
