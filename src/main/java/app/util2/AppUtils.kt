package app.util2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.quiz.result2.JaltaLorState

/** Shared helpers; navHost is the root nav host that MainActivity builds. */
object AppUtils {
    /** A NavHost over [navController], starting at [startDestination], with the graph [builder] registers. */
    @Composable
    fun navHost(navController: NavHostController, startDestination: String, builder: NavGraphBuilder.() -> Unit) {
        NavHost(navController = navController, startDestination = startDestination, builder = builder)
    }

    /** A final quiz result's banner: its overall score. */
    @Composable
    fun GradientBanner(state: JaltaLorState) {
        Text(state.jaltaLorResult.score.second, fontWeight = FontWeight.Bold)
    }

    /** A result's header as a button ([celebrate]: the quiz was passed with the confetti on). */
    @Composable
    fun ChoiceButton(text: String, onClick: () -> Unit, celebrate: Boolean) {
        Button(onClick = onClick) { Text(text) }
    }

    /** One scene's line of a result: its name and score, and whether it passed. */
    @Composable
    fun ResultRow(title: String, score: String, passed: Boolean) {
        Row(Modifier.fillMaxWidth()) {
            Text(title, Modifier.weight(1f))
            Text(if (passed) "$score ✓" else score)
        }
    }
}
