package app.help

// Held by the subscription screen's view model for its help link; the view model calls nothing
// on it.
interface HelpTarget
