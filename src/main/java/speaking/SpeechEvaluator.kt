package speaking

import app.recording.PronunciationResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes the pronunciation results of a dialogue when it shows no results screen of its own. Its
 * state's position (1 = waiting to advance, 2 = ready) tells the dialogue whether to advance it
 * before the speaking flag is toggled.
 */
interface SpeechEvaluator {
    val state: StateFlow<Enum<*>?>

    fun advance()

    fun feedbackRequested(result: PronunciationResult)
}
