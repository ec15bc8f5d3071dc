package toolbar

/** The toolbar's events, under the name the screens import them by. */
typealias ToolbarEvent = app.toolbar.ToolbarEvent
