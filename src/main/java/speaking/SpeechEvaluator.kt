package speaking

import app.recording.PronunciationResult
import androidx.compose.runtime.State

/**
 * Takes the pronunciation results of a dialogue when it shows no results screen of its own. Its
 * state's position (1 = waiting to advance, 2 = ready) tells the dialogue whether to advance it
 * before the speaking flag is toggled.
 */
interface SpeechEvaluator {
    val state: State<Enum<*>?>

    fun advance()

    fun feedbackRequested(result: PronunciationResult)
}
