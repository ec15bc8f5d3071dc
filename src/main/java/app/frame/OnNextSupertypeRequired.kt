package app.frame

import app.scene.state2.PronunciationScore

/**
 * A LayoutInfo wrapping the dialogue's pronunciation scores, which may be empty: the dialogue has
 * ended and the scene goes on to what comes next.
 */
data class OnNextSupertypeRequired(
    val pronunciationResult : List<PronunciationScore>,
) : LayoutInfo()
