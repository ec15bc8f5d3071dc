/*
 * Returns the activity's default view model creation extras for any index, as a no-argument
 * function.
 */
package app.di2

import androidx.activity.ComponentActivity

class ActivityComponentProvider(
    val activity: ComponentActivity,
    val index: Int,
) : Function0<Any?> {
    fun provideComponent() = when (index) {
        else -> activity.defaultViewModelCreationExtras
    }

    override fun invoke() = provideComponent()
}
