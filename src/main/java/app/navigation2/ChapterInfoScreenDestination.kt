/*
 * Chapter info route: "chapter_info_screen_destionation/{chapter_info_screen_args}", one string
 * argument.
 */
package app.navigation2

public object ChapterInfoScreenDestination : NavDestination(
    "chapter_info_screen_destionation", "chapter_info_screen_args"
)
