package app.navigation2

/**
 * An event sent through the navigation channels (NavEventChannel, EventBus, EventHub): a
 * [NavigateToDestinationAction], or an object such as ChapterScreenDestination that pops back.
 */
public abstract class GameEvent
