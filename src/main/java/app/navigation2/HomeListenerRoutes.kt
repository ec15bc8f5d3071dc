package app.navigation2

// The routes the home navigation listener (app.home.tasks.HomeNavigationListener) sets the toolbar,
// tutorial and player for. Home is the home graph's adventure map; the other destinations stand in
// no graph of the app, so their routes are named here and are never shown.

/** The home graph's destinations by the names the listener gives them. */
object MainDestinations {
    val home: RouteProvider = ScreenRoutes.home
    val achievements: RouteProvider = RouteProvider { "achievements_destination" }
    val calendar: RouteProvider = RouteProvider { "calendar_destination" }
    val lesson: RouteProvider = RouteProvider { "lesson_destination" }
}

object QuestDestination {
    const val route = "quest_destination"
}

object VideoDestination {
    const val route = "video_destination"
}

object StoryDestination {
    const val route = "story_destination"
}

object LeaderboardDestination {
    const val route = "leaderboard_destination"
}
