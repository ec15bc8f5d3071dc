package app.frame

/**
 * A LayoutInfo wrapping a list of booleans, which may be empty.
 */
data class OnNextSupertypeRequired(
    val pronunciationResult : List<Boolean>,
) : LayoutInfo()
