package palette

/**
 * The app's role colours, under the name the word frames use.
 */
typealias AppColors = theme.AppColors
