package app.ui9

/**
 * Complete transition data
 */
data class TransitionData(
    val fade: FadeTransition? = null,
    val slide: SlideTransition? = null,
    val changeSize: ChangeSizeTransition? = null,
    val scale: ScaleTransition? = null,
    val hold: Boolean = false,
    val effectsMap: Map<String, Any?> = emptyMap()
)
