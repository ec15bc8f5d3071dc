package palette

/**
 * The app palette (app.theme.ColorPalette), under the name the quiz screens use.
 */
typealias Palette = app.theme.ColorPalette
