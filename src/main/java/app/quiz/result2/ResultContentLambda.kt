/*
 * Draws the result screen for a mode. Mode 0 shows only the gradient banner. Any other mode shows
 * a padded column with a result button that calls exit, followed by one row per scene result. Each
 * row's score counts correct games plus passed dialogue frames, out of the total of both lists,
 * and the row is marked passed once it reaches the 65% threshold.
 */
package app.quiz.result2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.util2.AppUtils

class ResultContentLambda(
    val state: JaltaLorState,
    val mode: Int
) {
    @Composable
    fun renderResult() {
        when (mode) {
            0 -> {
                AppUtils.GradientBanner(state)
            }
            else -> {
                Column(
                    modifier = Modifier.Companion.padding(horizontal = 12.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The button label shows the second component of the result's score pair, and
                    // a click calls onExit.
                    AppUtils.ChoiceButton("YOUR RESULT ${state.jaltaLorResult.score.second}", { state.onExit() }, state.showConfetti)
                    Column(
                        modifier = Modifier.Companion.padding(top = 10.dp, start = 0.dp, end = 4.dp).clip(
                            RoundedCornerShape(
                                topStart = 5.dp,
                                bottomStart = 5.dp
                            )
                        ),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Rows appear in the same order as sceneResults.
                        state.jaltaLorResult.sceneResults.forEach { data ->
                            val title = data.sceneName
                            val list = data.completedGames
                            val list2 = data.completedDialogueFrames
                            val gameCorrects: Int = list.filter { it.correct }.size
                            val frameCorrects: Int = list2.filter { it.isPassed }.size
                            val correctNumber: Int = gameCorrects + frameCorrects
                            // For example, 3 of 4 games and 1 of 2 frames give a score of 4/6.
                            val totalQuestions: Int = list2.size + list.size

                            val score: String = "$correctNumber/$totalQuestions"
                            // A scene counts as passed from 65% correct answers on
                            val passed: Boolean = correctNumber.toFloat() / totalQuestions >= 0.65f
                            AppUtils.ResultRow(title, score, passed)
                        }
                    }
                }
            }

        }


    }
}
