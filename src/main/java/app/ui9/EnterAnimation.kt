package app.ui9

/** An enter transition as the data it is built from: fade, slide, size change and scale. */
class EnterAnimation(val data: TransitionData)
