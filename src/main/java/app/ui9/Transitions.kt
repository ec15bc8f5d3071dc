package app.ui9

/** The enter and exit transitions used here are the ones of androidx.compose.animation. */
typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition
