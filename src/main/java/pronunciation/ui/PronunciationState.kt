/*
 * Computes the averages once, at construction, from the results passed in. It then keeps the
 * mutable Compose state that the result screen reads and that its buttons and animations write.
 */
package pronunciation.ui

import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.mutableStateOf
import components.average
import localization.StringTable
import app.recording.PronunciationResult
import kotlin.math.roundToInt

/**
 * Holds the pronunciation results, their averaged scores and the screen's UI state.
 */
class PronunciationState(
    results: LinkedHashMap<String, PronunciationResult>,
    val onRetry: () -> Unit,
    val onImprove: () -> Unit,
    val onContinue: () -> Unit,
    val localizationService: StringTable,
    val analyticsService: ScreenViewLogger,
    val modeToggleable: Boolean,
) {
    val results: Map<String, PronunciationResult> = results
    /**
     * Each metric average is rounded to the nearest Int, while overallScore uses the unrounded
     * averages.
     */
    val averageAccuracy = average(results.values.map { it.accuracyScore }).roundToInt()
    val averageFluency = average(results.values.map { it.fluencyScore }).roundToInt()
    val averageProsody = average(results.values.map { it.prosodyScore }).roundToInt()
    val overallScore = mutableStateOf(averageScore(results))
    val progress = mutableStateOf(0f)
    /**
     * Starts as WHEEL, and ButtonClickLambda switches it between WHEEL and TEXT.
     */
    val inputMode = mutableStateOf(InputMode.WHEEL)

    companion object {
        fun averageScore(results: Map<String, PronunciationResult>): Float {
            val values =
                listOf(
                    average(results.values.map { it.accuracyScore }),
                    average(results.values.map { it.fluencyScore }),
                    average(results.values.map { it.prosodyScore }),
                )
            // Mean of the three unrounded averages: for example, 80, 90 and 71 give 241 / 3 =
            // 80.333.
            return values.sum() / 3
        }
    }
}
