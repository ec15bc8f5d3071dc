package app.di2

import androidx.activity.ComponentActivity
import app.ui.util.UiHelpers

/** Supplies the activity's view model store or factory, or runs an activity action, by [index]. */
class ActivityStoreProvider(
    val activity: ComponentActivity,
    val index: Int,
) : Function0<Any?> {
    /**
     * Indices 0 and 2 return the store and 1 and 3 the factory. Any other index runs
     * openAppSettings and returns Unit.
     */
    override fun invoke() = when (index) {
        1 -> activity.defaultViewModelProviderFactory
        3 -> activity.defaultViewModelProviderFactory
        2 -> activity.viewModelStore
        0 -> activity.viewModelStore
        else -> {
            UiHelpers.openAppSettings(activity)
            Unit
        }
    }
}
