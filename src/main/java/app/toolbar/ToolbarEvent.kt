package app.toolbar

/**
 * Something that changes the toolbar state: counters, energy, profile, avatar, type or status.
 */
interface ToolbarEvent
