package colors

/**
 * The app's role colours, under the name the game screens use.
 */
typealias AppColors = theme.AppColors
