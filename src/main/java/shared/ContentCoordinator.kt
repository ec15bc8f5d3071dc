package shared

/**
 * Four dependencies handed to a view model as one argument. The app builds it from different sets
 * of inputs (the find-words loader, arcade repository, stored arcade rows and progress tracker;
 * preferences, experience router, experience domain and session reader), so the members are
 * untyped.
 */
class ContentCoordinator(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
)
