package app.shared.ui

/** The restart flag helpers stand once, in [app.compose.ComposeUtils]. */
typealias ComposeUtils = app.compose.ComposeUtils
