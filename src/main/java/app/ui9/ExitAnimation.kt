package app.ui9

/** An exit transition as the data it is built from: fade, slide, size change and scale. */
class ExitAnimation(val data: TransitionData)
