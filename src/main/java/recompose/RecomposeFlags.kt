package recompose

/** The restart flag helpers stand once, in [app.compose.ComposeUtils]. */
typealias RecomposeFlags = app.compose.ComposeUtils
