package dialogue

import app.scene.state2.PronunciationScore

/** The dialogue has ended; one score per recorded frame, in the order they were recorded. */
data class ResultsReady(val scores: List<PronunciationScore>)
