package app.di2

import androidx.navigation.NavGraphBuilder

/**
 * The lambdas MainActivity hands to its root nav host and to its permission launcher. Both are
 * shared instances of UiCallbackDispatcher: index 5 registers the root graph's destinations (shop,
 * languages, loading and home), index 6 takes the permission answer and does nothing with it.
 */
object MainActivityLambdas {
    @JvmField
    val navGraph: NavGraphBuilder.() -> Unit = { UiCallbackDispatcher.variant5(this) }

    @JvmField
    val onResult: (Boolean) -> Unit = { granted -> UiCallbackDispatcher.variant6(granted) }
}
