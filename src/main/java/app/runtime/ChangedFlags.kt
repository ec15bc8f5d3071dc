package app.runtime

/** The restart flag helper stands once, in [app.compose.ChangedFlags]. */
typealias ChangedFlags = app.compose.ChangedFlags
